// Stand-in for a Bukkit server: main() loads the plugin named in plugin.yml and turns each
// line "name: message" on standard input into that player's chat event.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Properties;

import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final CommandSender console = new CommandSender(null);
	private final PluginManager pluginManager = new PluginManager();

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Bukkit.setServer(new Server());
		// plugin.yml holds flat "key: value" lines, which Properties reads as they are.
		Properties description = new Properties();
		description.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).newInstance();
		plugin.onEnable();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null;) {
			// "Alex: hi" and "Alex:hi" both send "hi"; lines without a colon send nothing.
			String[] chat = line.split(": ?", 2);
			if (chat.length == 2) {
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(new CommandSender(chat[0]), chat[1]);
				Bukkit.getPluginManager().callEvent(event);
				System.out.println((event.isCancelled() ? "[cancelled] " : "") + "<" + chat[0] + "> " + chat[1]);
			}
		}
		plugin.onDisable();
	}
}
