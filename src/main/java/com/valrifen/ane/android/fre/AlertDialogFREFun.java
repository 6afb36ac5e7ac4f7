/*
 * Reads five string arguments in the order title, message, yes, no, cancel and hands them with the
 * context to Dialog.exitdialog, which shows the dialog. The call always returns null at once, so
 * the answer arrives only later as a status event.
 */
package com.valrifen.ane.android.fre;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.valrifen.ane.android.util.Dialog;

public class AlertDialogFREFun implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		try {
			String title = arg1[0].getAsString();
			String message = arg1[1].getAsString();
			String yes = arg1[2].getAsString();
			String no = arg1[3].getAsString();
			// A non-string argument throws a type mismatch, caught below, and then no dialog is
			// shown.
			String cancel = arg1[4].getAsString();
			// the pressed button's label comes back as the status event "dialog"
			new Dialog().exitdialog(arg0.getActivity(), title, message, yes, no, cancel, arg0);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}

}
