// Small working replacement for a class of the youmi ad SDK, which no registry serves:
// only the members that this project calls.
package net.youmi.android.util.text;

public class TextUtil {

	/** The trimmed text, or null when nothing is left. */
	public static String normalize(String text) {
		if (text == null || text.trim().isEmpty()) {
			return null;
		}
		return text.trim();
	}
}
