/*
 * Handles a native extension call that sets up the YouMi ad SDK with the app id and secret passed
 * as the first two arguments, then preloads an interstitial ad, sets its timeout to 5000 and shows
 * it on the context's activity. Every call repeats this whole sequence.
 */
package com.valrifen.ane.android.fre;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import net.youmi.android.AdManager;
import net.youmi.android.spot.SpotManager;

public class YouMiSpotManager implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {

		String appId = null;
		String appSecret = null;
		
		Activity activity  = context.getActivity();
		
		// A failure while reading the arguments is only printed; init still runs with whatever
		// values were read, which may be null.
		try {
			appId = args[0].getAsString();
			appSecret = args[1].getAsString();
			// the third argument is read but not used
			args[2].getAsString();

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		
		// 初始化广告
		AdManager.getInstance(activity).init(appId, appSecret,false);

		// 预加载插屏
		SpotManager.getInstance(activity).loadSpotAds();

		// 设置插屏 广告超时时间
		SpotManager.getInstance(activity).setSpotTimeout(5000);

		// 显示插屏
		SpotManager.getInstance(activity).showSpotAds(activity);
		return null;

	}

}
