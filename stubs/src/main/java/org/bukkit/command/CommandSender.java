// Stand-in for the Bukkit API: the console (no name) or a player, printing what it is sent.
package org.bukkit.command;

public class CommandSender {
	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		System.out.println(name == null ? message : "(to " + name + ") " + message);
	}
}
