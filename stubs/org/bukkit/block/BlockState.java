// Bukkit API stand-in.
package org.bukkit.block;

public interface BlockState {
	/**
	 * Returns itself, unlike Bukkit's Block.getState snapshot.
	 */
	default BlockState getState() {
		return this;
	}
}
