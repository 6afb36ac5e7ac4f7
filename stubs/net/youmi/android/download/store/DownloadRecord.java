// Small working replacement for a class of the youmi ad SDK, which no registry serves:
// only the members that this project calls.
package net.youmi.android.download.store;

/** One download: its URL's hash, its status (0 when unknown) and whether it is a preload. */
public class DownloadRecord {
	private String urlHash;
	private int status;
	private int preloadFlag;

	public String getUrlHash() {
		return urlHash;
	}

	public void setUrlHash(String urlHash) {
		this.urlHash = urlHash;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getPreloadFlag() {
		return preloadFlag;
	}

	public void setPreloadFlag(int preloadFlag) {
		this.preloadFlag = preloadFlag;
	}
}
