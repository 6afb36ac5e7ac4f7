// Small working replacement for a class of the youmi ad SDK, which no registry serves:
// only the members that this project calls.
package net.youmi.android.ad.model.resource;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import java.io.File;

/** Whether an ad's APK may be downloaded now, and whether it already was. */
public class ApkState {
	private boolean autoDownload;
	private boolean downloaded;

	/** Works out the state for the APK URL; false when there is no URL. */
	public boolean check(Context context, String apkUrl) {
		if (apkUrl == null) {
			return false;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		autoDownload = network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI;
		File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
		downloaded = folder != null && new File(folder, apkUrl.substring(apkUrl.lastIndexOf('/') + 1)).isFile();
		return true;
	}

	/** Downloads start by themselves only on a Wi-Fi connection. */
	public boolean isAutoDownload() {
		return autoDownload;
	}

	/** The APK already lies in the app's download folder. */
	public boolean isDownloaded() {
		return downloaded;
	}
}
