// Small working replacement for a class of the youmi ad SDK, which no registry serves:
// only the members that this project calls.
package net.youmi.android.ad.model.resource;

/** The app that an ad offers. */
public class AppInfo {
	private final String apkUrl;

	public AppInfo(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public String getApkUrl() {
		return apkUrl;
	}
}
