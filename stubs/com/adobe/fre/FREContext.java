// Stand-in for the Adobe AIR runtime's Java API: the runtime is not to be had here.
// The host (the runtime, or the example and tests doing its part) hands in the Activity and
// reads back the status events that the extension dispatches.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	private Activity activity;
	private final List<String[]> statusEvents = new ArrayList<String[]>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		synchronized (statusEvents) {
			// Only recorded for the host to read; AIR delivers it to ActionScript as a
			// StatusEvent.
			statusEvents.add(new String[] { code, level });
		}
	}

	/** The events dispatched so far, each as { code, level }. */
	public List<String[]> getStatusEvents() {
		synchronized (statusEvents) {
			return new ArrayList<String[]>(statusEvents);
		}
	}
}
