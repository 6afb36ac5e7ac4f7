/*
 * Shows or hides a banner ad strip laid over the current activity. The first call builds one ad
 * view from the given app ID, wraps it in a full-width layout added over the activity's content,
 * and keeps both in static fields. Later calls reuse them and only toggle visibility, so their app
 * ID is ignored.
 */
package com.valrifen.ane.android.fre;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.kuaiyou.adrtb.AdViewRTBView;

public class AdViewRTB implements FREFunction {
	/**
	 * Static, so the single ad view survives across calls and across function instances.
	 */
	private static LinearLayout layout;
	private static AdViewRTBView adViewRTBView;

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		String appID = null;
		boolean visible = false;
		// A failed read leaves later values at their defaults, so visible falls back to false and
		// the strip is hidden.
		try {
			appID = arg1[0].getAsString();
			visible = arg1[1].getAsBool();
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		} catch (FRETypeMismatchException e1) {
			e1.printStackTrace();
		} catch (FREInvalidObjectException e1) {
			e1.printStackTrace();
		} catch (FREWrongThreadException e1) {
			e1.printStackTrace();
		}
		
		if(adViewRTBView == null){
			System.out.println(appID);
			adViewRTBView = new AdViewRTBView(arg0.getActivity(), appID, 0/*背景颜色 */, false/*是否文字定向*/);
			/*
			 * 关闭按钮是否可见
			 * */
			adViewRTBView.setShowCloseBtn(false);
			/*
			 * 刷新广告的时间,值为秒(s)
			 * */
			adViewRTBView.setReFreshTime(15);
			/*
			 * 点击WebView是否启动动画
			 * */
			adViewRTBView.setOpenAnim(true);
			layout = new LinearLayout(arg0.getActivity());
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            layout.addView(adViewRTBView);
            arg0.getActivity().addContentView(layout, layoutParams);
		}
		if(visible){
			layout.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the strip's space in the layout.
			layout.setVisibility(View.INVISIBLE);
		}
		return null;
	}
	
	

}
