// Stand-in for the Bukkit API: chat colour codes, holding the colours that the plug-in uses.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BOLD('l'), DARK_PURPLE('5'), GRAY('7'), GREEN('a'), LIGHT_PURPLE('d'), RED('c'), YELLOW('e');

	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	/** Turns each altColorChar that is followed by a colour or format code into the § sign. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0) {
				chars[i] = '§';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
