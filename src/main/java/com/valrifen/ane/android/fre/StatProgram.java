/*
 * Looks up the launch intent of the package named by the first argument, starts it when one exists
 * and answers a Boolean telling whether an activity was started. A failed argument read leaves the
 * answer null instead of false.
 */
package com.valrifen.ane.android.fre;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class StatProgram implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		FREObject fb = null;
		try {
			Activity context = arg0.getActivity();
			// null when no installed app has that package name
			Intent launch = context.getPackageManager().getLaunchIntentForPackage(arg1[0].getAsString());
			// Without this check startActivity would get null; a missing package instead answers
			// false with nothing started.
			if (launch != null) {
				context.startActivity(launch);
			}
			fb = FREObject.newObject(launch != null);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return fb;
	}

}
