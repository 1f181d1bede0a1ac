// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private Server server;
	private PluginDescriptionFile description;
	private Configuration config;

	public final void init(Server server, PluginDescriptionFile description) throws IOException {
		this.server = server;
		this.description = description;
		config = new Configuration(Paths.get("plugins", getName(), "config.yml"));
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public Server getServer() {
		return server;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public String getName() {
		return description.getName();
	}

	/**
	 * Unlike Bukkit, command aliases are not resolved here.
	 */
	public Command getCommand(String name) {
		return description.getCommands().containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
	}

	/**
	 * Read once in init; Bukkit loads lazily with bundled defaults.
	 */
	public Configuration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save();
	}
}
