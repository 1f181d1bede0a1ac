// Bukkit API stand-in.
package org.bukkit.block;

public interface Sign extends BlockState {
	String getLine(int index);
}
