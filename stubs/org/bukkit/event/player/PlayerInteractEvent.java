// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent {
	private final Player player;
	private final BlockState block;

	public PlayerInteractEvent(Player player, BlockState block) {
		this.player = player;
		this.block = block;
	}

	public Player getPlayer() {
		return player;
	}

	/**
	 * Always right-click-block here; Bukkit reports the actual action.
	 */
	public Action getAction() {
		return Action.RIGHT_CLICK_BLOCK;
	}

	public BlockState getClickedBlock() {
		return block;
	}
}
