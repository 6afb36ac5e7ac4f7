// Stand-in for the youmi ad SDK's interstitial manager, an ad service that is not to be had here:
// showing puts up a plain purple placeholder once the ads were loaded. It loads nothing.
package net.youmi.android.spot;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class SpotManager {
	private static SpotManager instance;

	private boolean loaded;

	public static synchronized SpotManager getInstance(Context context) {
		if (instance == null) {
			instance = new SpotManager();
		}
		return instance;
	}

	public void loadSpotAds() {
		loaded = true;
	}

	public void setSpotTimeout(long millis) {
	}

	public void showSpotAds(Context context) {
		if (!loaded) {
			return;
		}
		View spot = new View(context);
		spot.setBackgroundColor(Color.rgb(128, 0, 160));
		spot.setMinimumHeight(300);
		spot.setMinimumWidth(300);
		Dialog dialog = new Dialog(context);
		dialog.setContentView(spot);
		dialog.show();
	}
}
