// Stand-in for the youmi ad SDK's banner view, an ad service that is not to be had here:
// a plain orange bar where the banner stands. It loads nothing.
package net.youmi.android.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {

	public AdView(Context context, AdSize size) {
		super(context);
		setBackgroundColor(Color.rgb(255, 140, 0));
		float density = context.getResources().getDisplayMetrics().density;
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (size.heightDp * density)));
	}
}
