/*
 * Builds and shows a three-button AlertDialog whose buttons report back to ActionScript. A click
 * on any button closes the dialog through IsClosedDialog and sends a status event with code
 * "dialog" and that button's label as its level. The dialog is stored in the public alertDialog
 * field, and each listener reads that field when it is clicked.
 */
package com.valrifen.ane.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.adobe.fre.FREContext;

public class Dialog
{
	public final String DIALOG = "dialog";
	public AlertDialog alertDialog;
	
	public Dialog()
	{
		super();
	}
	
	public void exitdialog( Context activity , String title , String message , final String yes , final String no , final String cancel , final FREContext freContext )
	{
		alertDialog = new AlertDialog.Builder( activity )
        .setTitle(title)  
        .setMessage(message)
        .setPositiveButton(yes,new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog,int i)
			{
				IsClosedDialog.closeDialog( alertDialog );
				
				// Because the label is sent as the level, two buttons given the same text cannot
				// be told apart on the receiving side.
				freContext.dispatchStatusEventAsync( DIALOG , yes );
			}
	    }).setNegativeButton(no, new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				IsClosedDialog.closeDialog(alertDialog);
				freContext.dispatchStatusEventAsync( DIALOG , no );
			}
		}).setNeutralButton( cancel , new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				IsClosedDialog.closeDialog(alertDialog);
				freContext.dispatchStatusEventAsync( DIALOG , cancel );
			}
		}).create();
		
        alertDialog.show();
        IsClosedDialog.keepDialog( alertDialog );
	}
}
