/*
 * Second-pass checks that excuse a matched bad word or domain ending when every occurrence sits
 * inside a listed harmless word. Each check deletes the harmless words from the message and looks
 * for the term again. Terms without a case are always confirmed.
 */
package mc.dimensionsnetwork.intonate;

public final class Verify {

	// Returns false when the word only occurs inside a known harmless word
	public static boolean checkWord(String swear, String message) {
		switch (swear) {
		case "ass":
			// For example "compass" loses "compass" and no "ass" remains, so the result is false.
			// In "compassass" one "ass" remains after the removal, so the result is true.
			if (!(message.replaceAll("assassin", "").replaceAll("compass", "").replaceAll("assail", "")
					.replaceAll("tassel", "").replaceAll("assic", "").replaceAll("rass", "").replaceAll("assu", "")
					.replaceAll("bass", "").replaceAll("pass", "").replaceAll("mass", "").replaceAll("sass", "")
					.replaceAll("lass", "").contains("ass"))) {
				return false;
			}
			break;
		case "anal":
			if (!(message.replaceAll("analog", "").replaceAll("analyz", "").replaceAll("analys", "")
					.replaceAll("banal", "").replaceAll("canal", "").contains("anal"))) {
				return false;
			}
			break;
		case "rape":
			if (!(message.replaceAll("grape", "").replaceAll("scrape", "").contains("rape"))) {
				return false;
			}
			break;
		case "twat":
			if (!(message.replaceAll("saltwater", "").replaceAll("wristwatch", "").contains("twat"))) {
				return false;
			}
			break;
		case "cock":
			if (!(message.replaceAll("cockroach", "").replaceAll("cockatiel", "").replaceAll("cocktail", "")
					.replaceAll("peacock", "").replaceAll("cockpit", "").replaceAll("cocked", "").replaceAll("cocky", "")
					.contains("cock"))) {
				return false;
			}
			break;
		case "cum":
			if (!(message.replaceAll("cumber", "").replaceAll("scum", "").contains("cum"))) {
				return false;
			}
			break;

		// Words with no exception list are always reported as real matches.
		default:
			return true;
		}
		return true;
	}

	// Returns false when the extension only occurs inside a known harmless word
	public static boolean checkExtension(String extension, String message) {
		switch (extension) {
		// For example "go.command" has "command" removed, leaving "go." with no ".co", so the
		// result is false. "site.com" still contains ".co" and stays true.
		case ".co":
			if (!(message.replaceAll("comp", "").replaceAll("commercial", "").replaceAll("command", "")
					.replaceAll("commute", "").replaceAll("common", "").contains(".co"))) {
				return false;
			}
			break;
		case ".org":
			// Only "organ" is excused here, so "my.organ" passes but "my.organs.org" is still
			// flagged.
			if (!(message.replaceAll("organ", "").contains(".org"))) {
				return false;
			}
			break;
		case ".net":
			if (!(message.replaceAll("network", "").contains(".net"))) {
				return false;
			}
			break;
		default:
			return true;
		}
		return true;
	}
}
