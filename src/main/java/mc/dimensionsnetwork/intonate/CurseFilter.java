package mc.dimensionsnetwork.intonate;

import java.text.Normalizer;

import org.apache.commons.lang3.StringUtils;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class CurseFilter implements Listener {
	/**
	 * Holds the last 256 characters of chat from all players together. It is only touched inside
	 * the synchronized handler, because chat events can arrive on several threads.
	 */
	String inputHist = "";

	@EventHandler(priority = EventPriority.HIGHEST)
	public synchronized void onPlayerChat(AsyncPlayerChatEvent event) {
		String inputOrig = event.getMessage();
		boolean removed = false;
		inputHist += inputOrig;
		inputHist = inputHist.substring(Math.max(0, inputHist.length() - 256));
		String inputDeob = StringUtils.stripAccents(Normalizer.normalize(Lang.deobfuscateSymbols(inputHist), Normalizer.Form.NFKD));
		if (Lang.isAllASCII(inputDeob)) {
			String inputSimp = inputHist.toLowerCase().replaceAll("[^a-z]", "");
			inputDeob = inputDeob.toLowerCase().replaceAll("[^a-z]", "");
			String inputVersions[] = { inputSimp, inputDeob };
			for (String swear : Lang.badWords) {
				for (String inputVersion : inputVersions) {
					// Treating i and l as the same letter on both sides catches swaps between
					// them.
					if (containsIgnoreRepeat(inputVersion.replace('i', 'l'), swear.replaceAll("i", "l"))) {
						if (Verify.checkWord(swear, inputVersion)) {
							// Several words can match one message, but its text is removed from
							// the history only once.
							if (!removed) {
								inputHist = inputHist.substring(0, inputHist.length() - inputOrig.length());
								removed = true;
							}
							event.setCancelled(true);
						}
					}
				}
			}
		} else {
			event.setCancelled(true);
			inputHist = inputHist.substring(0, inputHist.length() - inputOrig.length());
			event.getPlayer().sendMessage(ChatColor.DARK_RED + "Your message contained restricted characters.");
		}
	}

	// Checks whether the input contains the search text, ignoring repeated characters
	public static boolean containsIgnoreRepeat(String in, String search) {
		int max = in.length();
		int correct = 0;
		char[] input = in.toCharArray();
		char[] searchFor = search.toCharArray();
		char lastChar = searchFor[0];
		// A repeat of the previous input character keeps the progress made so far. For example
		// "ffoo" contains "fo", because the second f neither matches nor resets. The search text
		// must not be empty.
		for (int i = 0; i < max; i++) {
			if (input[i] == searchFor[correct]) {
				correct++;
				if (correct == search.length()) {
					return true;
				}
			} else if (input[i] != lastChar) {
				correct = input[i] == searchFor[0] ? 1 : 0;
			}
			lastChar = input[i];
		}
		return false;
	}
}
