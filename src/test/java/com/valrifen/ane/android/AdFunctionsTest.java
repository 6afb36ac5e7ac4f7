/*
 * Drives the ad functions through AirHost on a Robolectric Activity and checks the views they
 * leave in its content: youmi and adViewRTB each add one banner layout and later hide it rather
 * than removing it, and youmiSpot sets the AdManager's id and secret and shows a dialog.
 */
package com.valrifen.ane.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.kuaiyou.adrtb.AdViewRTBView;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdFunctionsTest {

	/** The banner layouts holding a view of that class in the Activity's content. */
	private static List<ViewGroup> banners(AirHost host, Class<? extends View> type) {
		ViewGroup content = host.activity.findViewById(android.R.id.content);
		List<ViewGroup> found = new ArrayList<ViewGroup>();
		for (int i = 0; i < content.getChildCount(); i++) {
			View child = content.getChildAt(i);
			// Only direct children of the content view are looked at, and only their first child
			// decides, so a banner nested deeper is not found.
			if (child instanceof ViewGroup && type.isInstance(((ViewGroup) child).getChildAt(0))) {
				found.add((ViewGroup) child);
			}
		}
		return found;
	}

	@Test
	public void youmiShowsThenHidesOneBanner() throws Exception {
		AirHost host = new AirHost();
		host.call("youmi", "id", "secret", "0");
		List<ViewGroup> shown = banners(host, AdView.class);
		assertEquals(1, shown.size());
		assertEquals(View.VISIBLE, shown.get(0).getVisibility());

		// A fourth argument of "1" hides the banner; the count staying at one shows that no second
		// layout was added.
		host.call("youmi", "id", "secret", "1");
		List<ViewGroup> hidden = banners(host, AdView.class);
		assertEquals(1, hidden.size());
		assertEquals(View.INVISIBLE, hidden.get(0).getVisibility());
	}

	@Test
	public void adViewRTBShowsThenHidesOneBanner() throws Exception {
		AirHost host = new AirHost();
		host.call("adViewRTB", "rtb-id", true);
		List<ViewGroup> shown = banners(host, AdViewRTBView.class);
		assertEquals(1, shown.size());
		assertEquals(View.VISIBLE, shown.get(0).getVisibility());

		host.call("adViewRTB", "rtb-id", false);
		// The layout found before is checked itself, so the same object is hidden, not a new one.
		assertEquals(View.INVISIBLE, shown.get(0).getVisibility());
		assertEquals(1, banners(host, AdViewRTBView.class).size());
	}

	@Test
	public void youmiSpotInitialisesAndShowsTheInterstitial() throws Exception {
		AirHost host = new AirHost();
		host.call("youmiSpot", "spot-id", "spot-secret", "unused");
		assertEquals("spot-id", AdManager.getInstance(host.activity).appId);
		assertEquals("spot-secret", AdManager.getInstance(host.activity).appSecret);
		// The latest dialog of the whole run is taken, so a dialog shown after youmiSpot's would
		// be checked instead.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
