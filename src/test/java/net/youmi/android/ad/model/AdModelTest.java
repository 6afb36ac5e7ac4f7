/*
 * Tests AdPreloader and AdInfo with Robolectric: preloading on Wi-Fi hands each ad's APK URL to
 * the handler only when the file isn't already in the downloads folder and no record of it exists,
 * so a second run hands on nothing. AdInfo refuses a blank id and deserializes only a record for
 * its own id.
 */
package net.youmi.android.ad.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import net.youmi.android.ad.common.ApkDownloadHandler;
import net.youmi.android.ad.model.resource.AdResource;
import net.youmi.android.ad.model.resource.AppInfo;
import net.youmi.android.download.store.DownloadDatabase;
import net.youmi.android.download.store.DownloadRecord;
import net.youmi.android.util.codec.HashUtil;
import net.youmi.android.util.codec.StringCodec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdModelTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<Object> handed = new ArrayList<Object>();
	/**
	 * The handler records every URL list it is handed instead of downloading.
	 */
	private final ApkDownloadHandler handler = (Context context, List apkUrls) -> handed.addAll(apkUrls);

	/**
	 * One ad has no app info and one has an APK already on disk, so only new.apk qualifies.
	 */
	private final List<AdResource> ads = Arrays.asList(new AdResource(new AppInfo("http://ads.example/new.apk")),
			new AdResource(null), new AdResource(new AppInfo("http://ads.example/old.apk")));

	@Test
	public void preloadOnWifiHandsOnOnlyNewApksOnce() throws Exception {
		// A connected Wi-Fi network is set here; preloadOffWifiHandsOnNothing leaves it unset.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// An existing file named like the URL's last segment counts as already downloaded.
		assertTrue(new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "old.apk").createNewFile());

		AdPreloader.preload(app, handler, ads);
		assertEquals(Arrays.asList("http://ads.example/new.apk"), handed);
		// The download record is keyed by the hash of the URL; after the first run its status and
		// preload flag both read 1.
		DownloadRecord record = DownloadDatabase.getInstance(app).query(HashUtil.hash("http://ads.example/new.apk"));
		assertEquals(1, record.getStatus());
		assertEquals(1, record.getPreloadFlag());

		handed.clear();
		AdPreloader.preload(app, handler, ads);
		assertEquals(0, handed.size());
	}

	@Test
	public void preloadOffWifiHandsOnNothing() {
		AdPreloader.preload(app, handler, ads);
		assertEquals(0, handed.size());
	}

	@Test(expected = NullPointerException.class)
	public void adInfoRefusesABlankId() {
		// Two spaces count as blank, which the constructor refuses with a NullPointerException.
		new AdInfo("  ", null);
	}

	@Test
	public void deserializeAcceptsOnlyItsOwnRecord() throws Exception {
		String record = new JSONObject().put("", StringCodec.encode("ad-1", "")).toString();
		// Spaces around the id are ignored when matching the record, which holds ad-1.
		assertTrue(new AdInfo(" ad-1 ", null).deserialize(record));
		assertFalse(new AdInfo("ad-2", null).deserialize(record));
		// Text that isn't JSON answers false instead of throwing.
		assertFalse(new AdInfo("ad-1", null).deserialize("no json"));
	}
}
