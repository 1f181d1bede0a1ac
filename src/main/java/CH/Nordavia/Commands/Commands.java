/*
 * Handles the "/p" command for players: with no arguments it lists the subcommands, otherwise it
 * checks permission and opens a crafting table, an enchanting table or the player's own ender
 * chest, or prints a help text. Console, no-permission and unknown-command messages are read from
 * the plugin configuration, which the constructor stores in a static field, so an instance must
 * exist before onCommand runs.
 */
package CH.Nordavia.Commands;

import CH.Nordavia.Main.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {

	public static Configuration config = null;
	public static Main plugin;
	
	public Commands(Main plugin) {
		config = plugin.getConfig();
	}
	
	/**
	 * Returns true when a message was sent or an inventory opened; console senders are answered on
	 * standard output, not through the sender.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			System.out.println(ChatColor.RED + "[Portable] " + ChatColor.GOLD + config.getString("messages.OnlyForPlayers(Console)"));
			return true;
		}
		
		Player p = (Player) sender;
		
		if (cmd.getName().equalsIgnoreCase("p")) {

			if (args.length == 0) {
				// Both branches send the same four entries; only the column padding differs
				// between admins and other players.
				if (!p.hasPermission("portable.admin")) {
					p.sendMessage(ChatColor.RED + "[Portable] " + ChatColor.GOLD + "Commands:");
					p.sendMessage(ChatColor.GOLD + "/p crafting       Open the Portable Crafting table!");
					p.sendMessage(ChatColor.GOLD + "/p enchant        Open the Portable Enchantment table!");
					p.sendMessage(ChatColor.GOLD + "/p enderchest     Open the Portable Enderchest!");
					p.sendMessage(ChatColor.GOLD + "/p help           Portable help!");
					return true;
				}
				
				p.sendMessage(ChatColor.RED + "[Portable] " + ChatColor.GOLD + "Commands:");
				p.sendMessage(ChatColor.GOLD + "/p crafting         Open the Portable Crafting table!");
				p.sendMessage(ChatColor.GOLD + "/p enchant          Open the Portable Enchantment table!");
				p.sendMessage(ChatColor.GOLD + "/p enderchest       Open the Portable Enderchest!       ");
				p.sendMessage(ChatColor.GOLD + "/p help             Portable help!                      ");
			
				return true;
			}
			
			if (args.length >= 1) {
				// The portable.player permission gates every subcommand, admins included.
				if (!p.hasPermission("portable.player")) {
					p.sendMessage(ChatColor.RED + "[Portable]" + ChatColor.GOLD + config.getString("messages.NoPermission"));
					return true;
				}
				
				// Crafting matches only with exactly one argument, while enchant, help and
				// enderchest check just the first argument, so "/p enchant x" still opens the
				// table.
				if (args.length == 1 && args[0].equalsIgnoreCase("crafting")) {
					// A null location means the player's own location, and force true opens the
					// window without a real block there.
					p.openWorkbench(null, true);
				
					return true;
				}
			}
			
			if (args[0].equalsIgnoreCase("enchant")) {
				p.openEnchanting(null, true);
			
				return true;
			}
			
			if (args[0].equalsIgnoreCase("help")) {
				p.sendMessage(ChatColor.RED + "[Portable]  " + ChatColor.GOLD + "Plugin by Marlowen");
				p.sendMessage(ChatColor.RED + "[Portable]  " + ChatColor.GOLD + "http://plugins.example/portable");
				p.sendMessage(ChatColor.RED + "--------------");
				p.sendMessage(ChatColor.GOLD + "--- /p help ---");
				p.sendMessage(ChatColor.GOLD + "-All Commands-");
				p.sendMessage(ChatColor.RED + "--------------");
				p.sendMessage(ChatColor.WHITE + "  /p crafting  ");
				p.sendMessage(ChatColor.WHITE + " /p enchant");
				p.sendMessage(ChatColor.WHITE + " /p enderchest");
				p.sendMessage(ChatColor.RED + "--------------");
			
				return true;
			}
			
			if (args[0].equalsIgnoreCase("enderchest")) {
				// Shows the player's own ender chest inventory, the same contents an ender chest
				// block would show them.
				p.openInventory(p.getEnderChest());
			
				return true;
			}
		
		}
		
		// Reached when no subcommand matched; only exactly two arguments get the message, so "/p
		// foo" falls through to false while "/p foo bar" is answered here.
		if (args.length == 2) {
			p.sendMessage(ChatColor.RED + "[Portable]" + ChatColor.GOLD + config.getString("messages.UnknownCommand"));
		
			return true;
		}
		
		// False makes Bukkit send the command's usage text from plugin.yml.
		return false;
	}

}
