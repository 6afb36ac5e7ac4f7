// Small working replacement for a class of the youmi ad SDK, which no registry serves:
// only the members that this project calls.
package net.youmi.android.ad.common;

import android.content.Context;

import java.util.List;

/** Handed in by the caller of AdPreloader.preload: it downloads the APKs at the given URLs. */
public interface ApkDownloadHandler {
	void startDownloads(Context context, List apkUrls);
}
