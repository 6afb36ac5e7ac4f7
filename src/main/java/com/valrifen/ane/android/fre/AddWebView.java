/*
 * Overlays a WebView of the requested pixel size, centred over the activity's content, and loads
 * one fixed HTML file from external storage into it. Nothing is kept in fields, so each call adds
 * a new layout and WebView and later calls do not remove earlier overlays.
 */
package com.valrifen.ane.android.fre;

import android.app.Activity;
import android.os.Environment;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class AddWebView implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		// A failed read leaves the remaining sizes at 0, and a zero width or height gives an
		// overlay that takes no space.
		int width = 0;
		int height = 0;
		System.out.println(0);
		try {
			width = arg1[0].getAsInt();
			height = arg1[1].getAsInt();
			arg1[2].getAsString();
			arg1[3].getAsBool();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

			Activity context = arg0.getActivity();
			System.out.println(1);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,height);
			System.out.println(2);
            // Gravity is honoured because the activity's content parent is a FrameLayout.
            layoutParams.gravity = Gravity.CENTER;
            System.out.println(3);
            LinearLayout layout = new LinearLayout(context);
            System.out.println(4);
            WebView webview = new WebView(context);
            // JavaScript runs, but pages loaded from file URLs may not read other files or
            // cross-origin content.
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setAllowFileAccessFromFileURLs(false);
            webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
            System.out.println(5);
            
            System.out.println(Environment.getExternalStorageDirectory().getAbsolutePath());
            webview.loadUrl("file:///sdcard/dddd/dongnanya01-1.html");
            layout.addView(webview);
            context.addContentView(layout, layoutParams);

		return null;
	}

}
