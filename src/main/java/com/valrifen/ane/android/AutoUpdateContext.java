/*
 * Supplies the AIR native extension context that maps ActionScript-side function names to the Java
 * FREFunction objects run for them. The runtime takes the table from getFunctions and dispatches
 * each call by key. The table is built fresh on every call with one new instance per name, so
 * instance fields live per table while static fields are shared by all of them.
 */
package com.valrifen.ane.android;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.valrifen.ane.android.fre.AdViewRTB;
import com.valrifen.ane.android.fre.AddWebView;
import com.valrifen.ane.android.fre.AlertDialogFREFun;
import com.valrifen.ane.android.fre.CheckUpdateFREFunc;
import com.valrifen.ane.android.fre.ConfigTeacherIPFREFunc;
import com.valrifen.ane.android.fre.Home;
import com.valrifen.ane.android.fre.RemActivity;
import com.valrifen.ane.android.fre.RestartFREFunc;
import com.valrifen.ane.android.fre.ScreenCaptureFunc;
import com.valrifen.ane.android.fre.SdSize;
import com.valrifen.ane.android.fre.ShutdownFREFunc;
import com.valrifen.ane.android.fre.StatProgram;
import com.valrifen.ane.android.fre.ToaskFREFunc;
import com.valrifen.ane.android.fre.UDPListenerFREFunc;
import com.valrifen.ane.android.fre.Undata;
import com.valrifen.ane.android.fre.WeixinShareFREFun;
import com.valrifen.ane.android.fre.YouMiSpotManager;
import com.valrifen.ane.android.fre.youmi;

import java.util.HashMap;
import java.util.Map;

public class AutoUpdateContext extends FREContext{

	@Override
	public void dispose() {
		
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Keys must match the exact strings ActionScript passes to call(); renaming one breaks its
		// caller, and a repeated key would replace the earlier entry.
		Map<String, FREFunction> m = new HashMap<String, FREFunction>();
		m.put("checkUpdate", new CheckUpdateFREFunc());
		m.put("restart", new RestartFREFunc());
		m.put("shutdown", new ShutdownFREFunc());
		m.put("startUDPListener", new UDPListenerFREFunc());
		m.put("configTeacherIP", new ConfigTeacherIPFREFunc());
		m.put("toask", new ToaskFREFunc());
		m.put("screenCapture", new ScreenCaptureFunc());
		m.put("alertDialog", new AlertDialogFREFun());
		m.put("weixinShare", new WeixinShareFREFun());
		m.put("youmi", new youmi());
		m.put("addwebview", new AddWebView());
		m.put("sdsize", new SdSize());
		m.put("undata", new Undata());
		m.put("remactivity", new RemActivity());
		m.put("statorigran", new StatProgram());
		m.put("adViewRTB",  new AdViewRTB());
		m.put("home",  new Home());
		m.put("youmiSpot",  new YouMiSpotManager());
		return m;
	}

}
