// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
	DARK_BLUE, GOLD, RED, WHITE;

	public String toString() {
		return "\u00a7" + "16cf".charAt(ordinal());
	}
}
