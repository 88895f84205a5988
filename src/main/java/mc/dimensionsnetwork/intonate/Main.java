/*
 * Plugin entry point: on enable it registers the curse and advert chat listeners with Bukkit, then
 * prints the update check result and an updater notice to the server console.
 */
package mc.dimensionsnetwork.intonate;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new CurseFilter(), this);
		Bukkit.getPluginManager().registerEvents(new AdFilter(), this);
		// The HTTP version check runs while the plugin is enabling.
		consoleSend(Updater.getUpdateMessage());
		consoleSend(ChatColor.DARK_RED
				+ "[Intonate Updater] This updater is in Alpha. It may not function properly, so check for updates manually occasionally and report issues on Spigot. This is the last version that will include this message.");
	}

	@Override
	public void onDisable() {
	}

	private void consoleSend(String message) {
		Bukkit.getServer().getConsoleSender().sendMessage(message);
	}
}
