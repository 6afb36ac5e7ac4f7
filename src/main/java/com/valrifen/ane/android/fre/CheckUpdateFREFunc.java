/*
 * Runs a DownloadThread on a new thread for the current activity and returns true to ActionScript
 * at once, without waiting for it.
 */
package com.valrifen.ane.android.fre;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;
import com.valrifen.android.test.DownloadThread;

public class CheckUpdateFREFunc implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		DownloadThread dt = new DownloadThread();		
		Thread t = new Thread(dt);
		// Set before start() so the thread sees the activity when it begins running.
		dt.context = arg0.getActivity();
		t.start();
		FREObject fb = null;
		try {
			System.out.println("now start download!");
			fb = FREObject.newObject(true);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return fb;
	}

}
