/*
 * Finishes the current activity when ActionScript calls it, then returns null.
 */
package com.valrifen.ane.android.fre;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class RemActivity implements FREFunction {
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		Activity context = arg0.getActivity();
		
		context.finish();
		
		return null;
	}
}
