/*
 * Cancels chat that looks like an address advert: it normalises disguised dots, then blocks
 * IPv4-like numbers and any listed domain ending that Verify does not excuse.
 */
package mc.dimensionsnetwork.intonate;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class AdFilter implements Listener {

	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		// For example "a dot b" becomes "a . b" and then "a.b".
		String input = event.getMessage().replaceAll("(,|!|dot|\\(\\)|\\[\\])", ".").replaceAll("(\\(|\\)|\\[|\\]| )",
				"");
		if (input.replaceAll("([0-9]{1,3}\\.){3}([0-9]{1,3})", "") != input) {
			event.setCancelled(true);
		}

		for (String domain : Lang.topLevelDomains) {
			if (input.contains(domain)) {
				if (Verify.checkExtension(domain, input)) {
					event.setCancelled(true);
				}
			}
		}
	}
}
