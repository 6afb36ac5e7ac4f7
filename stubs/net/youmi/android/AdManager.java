// Stand-in for the youmi ad SDK's AdManager, an ad service that is not to be had here:
// it keeps what it was given and reaches no server.
package net.youmi.android;

import android.content.Context;

public class AdManager {
	private static AdManager instance;

	public String appId;
	public String appSecret;
	public boolean testMode;

	public static synchronized AdManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	public void init(String appId, String appSecret, boolean testMode) {
		this.appId = appId;
		this.appSecret = appSecret;
		this.testMode = testMode;
	}
}
