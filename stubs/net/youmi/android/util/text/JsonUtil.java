// Small working replacement for a class of the youmi ad SDK, which no registry serves:
// only the members that this project calls.
package net.youmi.android.util.text;

import org.json.JSONObject;

/** Reads JSON objects, answering the given default where a key is absent or holds another type. */
public class JsonUtil {

	/** The JSON object in the text, or null when it holds none. */
	public static JSONObject parse(String text) {
		try {
			return new JSONObject(text);
		} catch (Exception e) {
			return null;
		}
	}

	public static String getString(JSONObject json, String key, String defaultValue) {
		Object value = json.opt(key);
		return value instanceof String ? (String) value : defaultValue;
	}

	public static boolean getBoolean(JSONObject json, String key, boolean defaultValue) {
		Object value = json.opt(key);
		return value instanceof Boolean ? (Boolean) value : defaultValue;
	}

	public static long getLong(JSONObject json, String key, long defaultValue) {
		Object value = json.opt(key);
		return value instanceof Integer || value instanceof Long ? ((Number) value).longValue() : defaultValue;
	}

	public static JSONObject getJsonObject(JSONObject json, String key, JSONObject defaultValue) {
		Object value = json.opt(key);
		return value instanceof JSONObject ? (JSONObject) value : defaultValue;
	}
}
