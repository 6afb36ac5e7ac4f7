/*
 * Shows or hides a full-width YouMi banner pinned to the top centre of the AIR activity, after
 * setting up the ad SDK with the id and secret passed as the first two arguments. The banner and
 * the LinearLayout that wraps it are held in static fields, so the first call builds them and
 * later calls only change their visibility.
 */
package com.valrifen.ane.android.fre;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import net.youmi.android.AdManager;
import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

public class youmi implements FREFunction {

	private static LinearLayout layout = null;

	private static AdView adView = null;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		String appId = null;

		String appSecret = null;

		String visible = null;
		
		Activity activity  = context.getActivity();
		
		try {
			appId = args[0].getAsString();
			appSecret = args[1].getAsString();
			visible = args[2].getAsString();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		// 初始化广告条
		AdManager.getInstance(activity).init(appId, appSecret,
				false);
		// 以下代码通过用LayoutParams设置参数，将广告条放到顶部：
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		// Built only on the first call; later calls reuse the same view and layout, whatever
		// activity they pass.
		if (adView == null) {
			// 创建广告条界面
			adView = new AdView(activity,
					AdSize.FIT_SCREEN);
			layout = new LinearLayout(activity);
			layout.addView(adView);
		}
		
		// A third argument of "0" shows the banner; any other string, such as "1", hides it while
		// the layout keeps its space.
		if (visible.equals("0")) {
			layout.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.INVISIBLE);
		}

		// 将广告条添加到activity的布局中（已添加过则只切换可见性）
		if (layout.getParent() == null) {
			activity.addContentView(layout, layoutParams);
		}

		return null;
	}
}
