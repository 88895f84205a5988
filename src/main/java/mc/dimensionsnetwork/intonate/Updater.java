/*
 * Compares the running version with the newest one published for this resource on the Spiget API
 * and builds a coloured console line. getUpdateMessage fetches the latest name and picks one of
 * three messages. Any fetch or parse failure becomes an error text instead of an exception.
 */
package mc.dimensionsnetwork.intonate;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.bukkit.ChatColor;

public class Updater {

	public static final String CURRENT_VERSION = "0.5A";
	private static final String USER_AGENT = "IntonateUpdater";
	private static final String REQUEST_URL = "https://api.spiget.org/v2/resources/57788/versions";

	public static String spigetGetLatestVersion() {
		try {
			// When the intonate.updater.url system property is set, it replaces the default
			// request URL.
			URL url = new URL(System.getProperty("intonate.updater.url", REQUEST_URL));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			connection.addRequestProperty("User-Agent", USER_AGENT);
			InputStream inputStream = connection.getInputStream();
			InputStreamReader reader = new InputStreamReader(inputStream);
			JsonArray updateList = new JsonParser().parse(reader).getAsJsonArray();
			reader.close();
			// The last array entry is taken as the newest. toString gives the JSON string with its
			// quotes, which are then stripped. An empty array throws here and lands in the catch.
			return updateList.get(updateList.size() - 1).getAsJsonObject().get("name").toString()
					.replaceAll("\"", "");
		} catch (IOException | RuntimeException e) {
			e.printStackTrace();
			return "Error retrieving update information";
		}
	}

	public static String getUpdateMessage() {
		String version = spigetGetLatestVersion();
		if (version.contains("Error")) {
			return prefixedColored(ChatColor.DARK_RED, "Error retrieving update information.");
		} else if (version.equals(CURRENT_VERSION)) {
			return prefixedColored(ChatColor.GREEN, "You have the latest version of Intonate.");
		} else {
			return prefixedColored(ChatColor.RED, String.format(
					"Intonate version %s is available on Spigot. You are currently using %s", version, CURRENT_VERSION));
		}
	}

	private static String prefixedColored(ChatColor color, String message) {
		return "" + ChatColor.AQUA + "[Intonate Updater] " + color + message;
	}
}
