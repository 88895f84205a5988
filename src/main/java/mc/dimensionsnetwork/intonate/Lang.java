package mc.dimensionsnetwork.intonate;

public final class Lang {

	// Domain endings AdFilter looks for, spelled as Verify.checkExtension spells them; ".co" also
	// covers ".com".
	public static final String[] topLevelDomains = { ".co", ".net", ".org", ".io", ".gg", ".xyz", ".tk", ".uk" };

	// Words that sit inside everyday words are left out unless Verify.checkWord has a case for them.
	public static final String[] badWords = { "fuck", "shit", "bitch", "cunt", "slut", "bastard", "dildo",
			"nigger", "nigga", "faggot", "ass", "anal", "rape", "twat", "cock", "cum" };

	// Each symbol maps to the letter at the same index.
	private static final String SYMBOLS = "@4$501!37+8|9";
	private static final String LETTERS = "aassoiiettblg";

	// Maps symbols and digits typed for letters back to those letters, so "$h1t" reads "shit"
	public static String deobfuscateSymbols(String input) {
		// Replaces one character with one, so the length is kept and other characters pass
		// through: "7h3 b1g" gives "the big".
		StringBuilder output = new StringBuilder(input);
		for (int i = 0; i < output.length(); i++) {
			int symbol = SYMBOLS.indexOf(output.charAt(i));
			if (symbol >= 0) {
				output.setCharAt(i, LETTERS.charAt(symbol));
			}
		}
		return output.toString();
	}

	/**
	 * True for an empty string; "î" or any char from 128 up gives false.
	 */
	public static boolean isAllASCII(String input) {
		return input.chars().allMatch(c -> c < 128);
	}
}
