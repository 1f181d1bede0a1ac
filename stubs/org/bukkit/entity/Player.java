// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final String name;
	private boolean op;

	public Player(String name) {
		this.name = name;
	}

	public void setOp(boolean value) {
		op = value;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}

	/**
	 * Ignores the permission name and returns the op flag, unlike Bukkit's per-permission checks.
	 */
	public boolean hasPermission(String name) {
		return op;
	}

	public void openWorkbench(Object location, boolean force) {
		openInventory("a crafting table");
	}

	public void openEnchanting(Object location, boolean force) {
		openInventory("an enchanting table");
	}

	public void openInventory(Object inventory) {
		System.out.println(name + " opened " + inventory);
	}

	public Object getEnderChest() {
		return name + "'s ender chest";
	}
}
