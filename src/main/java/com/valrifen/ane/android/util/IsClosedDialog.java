/*
 * Static helpers for an AlertDialog the caller holds: keepDialog turns off cancelling, closeDialog
 * dismisses it.
 */
package com.valrifen.ane.android.util;

import android.app.AlertDialog;

public class IsClosedDialog {

	/** Back and touches outside no longer close the shown dialog: only its buttons do. */
	public static void keepDialog(AlertDialog dialog) {
		dialog.setCancelable(false);
	}

	public static void closeDialog(AlertDialog dialog) {
		dialog.dismiss();
	}
}
