// Stand-in for the kuaiyou RTB ad SDK's banner view, an ad service that is not to be had here:
// a plain teal bar where the banner stands. It loads nothing, so its settings change nothing.
package com.kuaiyou.adrtb;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdViewRTBView extends View {

	public AdViewRTBView(Context context, String appId, int backgroundColor, boolean textMode) {
		super(context);
		setBackgroundColor(Color.rgb(0, 128, 128));
		float density = context.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density)));
	}

	public void setShowCloseBtn(boolean show) {
	}

	public void setReFreshTime(int seconds) {
	}

	public void setOpenAnim(boolean anim) {
	}
}
