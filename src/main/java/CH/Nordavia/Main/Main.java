/*
 * Plugin entry point that registers the /p executor, writes default message texts into the config
 * file, starts metrics and listens for sign edits and clicks. A sign whose second line reads
 * "[Portable]" and whose third names a table is recolored when its writer has the matching create
 * permission. Right-clicking a recolored sign opens that table for players with the matching use
 * permission. Sign line indexes 1 and 2 are the second and third lines.
 */
package CH.Nordavia.Main;

import CH.Nordavia.Commands.Commands;
import CH.Nordavia.Metrics.Metrics;

import org.bukkit.ChatColor;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
	
	public void onDisable() {
		System.out.println("[Portable] Plugin disabled!");
	}
	
	public void onEnable() {
		System.out.println("[Portable] Plugin enabled!");
		System.out.println("[Portable] by Marlowen!");
		// Commands keeps the object getConfig returns, so the defaults added next in loadConfig
		// are visible to it.
		loadCommands();
		loadConfig();
		startMetrics();
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	public void loadConfig() {
		getConfig().addDefault("messages.NoPermission", " You have no Permission!");
		getConfig().addDefault("messages.ConfigReloaded", " The Config was reloaded!");
		getConfig().addDefault("messages.UnknownCommand", " Unknown Command");
		getConfig().addDefault("messages.OnlyForPlayers(Console)", " This Command is only for Players!");
		
		// Copies the defaults into the stored values so saveConfig writes them to disk while
		// leaving values already in the file.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	public void loadCommands() {
		
		getCommand("p").setExecutor(new Commands(this));
		
	}
	
	public void startMetrics() {
		// Any failure while starting metrics is ignored so the plugin still enables.
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (Exception e) {
		}
	}
	
	@EventHandler
	public void onChange(SignChangeEvent e) {
		Player p = e.getPlayer();
		
		// Each check is independent; "[portable]" typed in any case is rewritten as "[Portable]"
		// in dark blue, while a writer without permission keeps plain text that onInteract will
		// not match.
		if (e.getLine(1).equalsIgnoreCase("[Portable]") && e.getLine(2).equalsIgnoreCase("enchant") && p.hasPermission("portable.create.sign.enchant")) {
			e.setLine(1, ChatColor.DARK_BLUE + "[Portable]");
			e.setLine(2, ChatColor.GOLD + "enchant");
		}
		
		if (e.getLine(1).equalsIgnoreCase("[Portable]") && e.getLine(2).equalsIgnoreCase("crafting") && p.hasPermission("portable.create.sign.crafting")) {
			e.setLine(1, ChatColor.DARK_BLUE + "[Portable]");
			e.setLine(2, ChatColor.GOLD + "crafting");
		}
		
		if (e.getLine(1).equalsIgnoreCase("[Portable]") && e.getLine(2).equalsIgnoreCase("enderchest") && p.hasPermission("portable.create.sign.enderchest")) {
			e.setLine(1, ChatColor.DARK_BLUE + "[Portable]");
			e.setLine(2, ChatColor.GOLD + "enderchest");
		}
		
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		// The three blocks each re-read the clicked sign and test one table name.
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			
			BlockState bs = e.getClickedBlock().getState();
			
			if (bs instanceof Sign) {
				Sign sign = (Sign) bs;
			
				String line1 = sign.getLine(1);
				String line2 = sign.getLine(2);
			
				// Contains with the color prefix requires the codes written by onChange, so a
				// plain typed sign does nothing.
				if (line1.contains(ChatColor.DARK_BLUE + "[Portable]") && line2.contains(ChatColor.GOLD + "enchant") && p.hasPermission("portable.use.sign.enchant")) {
				
					p.openEnchanting(null, true);
				
				}
			}
			
		}
		
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			
			BlockState bs = e.getClickedBlock().getState();
			
			if (bs instanceof Sign) {
				Sign sign = (Sign) bs;
		
				String line1 = sign.getLine(1);
				String line2 = sign.getLine(2);
		
				// Same test as above for the crafting sign and its use permission.
				if (line1.contains(ChatColor.DARK_BLUE + "[Portable]") && line2.contains(ChatColor.GOLD + "crafting") && p.hasPermission("portable.use.sign.crafting")) {
		
					p.openWorkbench(null, true);
		
				}
			}
		
		}
		
		if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
		
			BlockState bs = e.getClickedBlock().getState();
			
			if (bs instanceof Sign) {
				Sign sign = (Sign) bs;
				
				String line1 = sign.getLine(1);
				String line2 = sign.getLine(2);
				
				// Same test for the ender chest sign, opening the clicker's own ender chest.
				if (line1.contains(ChatColor.DARK_BLUE + "[Portable]") && line2.contains(ChatColor.GOLD + "enderchest") && p.hasPermission("portable.use.sign.enderchest")) {
					
					p.openInventory(p.getEnderChest());
					
				}
			}
			
		}
		
	}

}
