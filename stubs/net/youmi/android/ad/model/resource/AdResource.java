// Small working replacement for a class of the youmi ad SDK, which no registry serves:
// only the members that this project calls.
package net.youmi.android.ad.model.resource;

/** An ad, with the app it offers (null when it offers none) and that app's APK state. */
public class AdResource {
	private final AppInfo appInfo;
	private ApkState apkState;

	public AdResource(AppInfo appInfo) {
		this.appInfo = appInfo;
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}

	public ApkState getApkState() {
		return apkState;
	}

	public void setApkState(ApkState apkState) {
		this.apkState = apkState;
	}
}
