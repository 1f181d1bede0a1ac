// Bukkit server stand-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.block.Sign;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final Map<String, Player> players = new HashMap<>();
	private Listener listener;
	private Sign sign = index -> "";

	public static void main(String[] args) throws Exception {
		new Server().run(new Scanner(System.in));
		System.exit(0);
	}

	public void run(Scanner console) throws Exception {
		PluginDescriptionFile description = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).newInstance();
		plugin.init(this, description);
		plugin.onEnable();
		for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop");) {
			String[] words = line.split(" ");
			String verb = words.length > 1 ? words[1] : "";
			if (words[0].equals("op")) {
				player(verb).setOp(true);
			} else if (verb.equals("sign")) {
				String[] lines = Arrays.copyOf((String.join(" ", Arrays.copyOfRange(words, 2, words.length)) + "|||").split("\\|", -1), 4);
				callEvent(new SignChangeEvent(player(words[0]), lines));
				sign = index -> lines[index];
				System.out.println(String.join("|", lines));
			} else if (verb.equals("click")) {
				callEvent(new PlayerInteractEvent(player(words[0]), sign));
			} else {
				int at = verb.startsWith("/") ? 1 : 0;
				CommandSender sender = at == 1 ? player(words[0]) : new CommandSender();
				Command command = plugin.getCommand(words[at].substring(at));
				if (command == null || !command.execute(sender, command.getName(), Arrays.copyOfRange(words, at + 1, words.length))) {
					sender.sendMessage("Unknown command: " + words[at]);
				}
			}
		}
		plugin.onDisable();
	}

	/**
	 * Returns the server itself in this stub; Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * Only the last listener is kept and the plugin argument is ignored here, unlike Bukkit, where
	 * every registered listener receives events.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, Player::new);
	}

	private void callEvent(Object event) throws Exception {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(listener, event);
			}
		}
	}
}
