/*
 * Shows the first argument as a short toast on the caller's Activity and returns null.
 */
package com.valrifen.ane.android.fre;

import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class ToaskFREFunc implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		String text = null;
		try {
			text = arg1[0].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		// Runs even after a failed argument read, in which case text is still null when the toast
		// is made.
		Toast.makeText(arg0.getActivity(), text, Toast.LENGTH_SHORT).show();
		return null;
	}

}
