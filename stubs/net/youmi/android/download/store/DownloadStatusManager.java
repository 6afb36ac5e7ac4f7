// Small working replacement for a class of the youmi ad SDK, which no registry serves:
// only the members that this project calls.
package net.youmi.android.download.store;

import java.util.HashMap;
import java.util.Map;

/** Keeps each download's flags in memory, by the hash of its URL. */
public class DownloadStatusManager {
	private static DownloadStatusManager instance;

	private final Map<String, Map<Integer, Integer>> flags = new HashMap<String, Map<Integer, Integer>>();

	public static synchronized DownloadStatusManager getInstance() {
		if (instance == null) {
			instance = new DownloadStatusManager();
		}
		return instance;
	}

	public synchronized void setStatus(String urlHash, int key, int value) {
		Map<Integer, Integer> download = flags.get(urlHash);
		if (download == null) {
			download = new HashMap<Integer, Integer>();
			flags.put(urlHash, download);
		}
		download.put(key, value);
	}
}
