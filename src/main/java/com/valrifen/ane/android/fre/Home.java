/*
 * Takes no arguments, starts the main home-category activity as a new task from the caller's
 * Activity and returns null; the Activity is left running, not finished.
 */
package com.valrifen.ane.android.fre;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class Home implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		// Starting the home screen sends the app to the background.
		Intent home = new Intent(Intent.ACTION_MAIN);
		home.addCategory(Intent.CATEGORY_HOME);
		home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		arg0.getActivity().startActivity(home);
		return null;
	}

}
