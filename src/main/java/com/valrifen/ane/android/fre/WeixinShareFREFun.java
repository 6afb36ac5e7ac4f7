/*
 * Reads an image path and a text from the first two arguments and opens the system chooser for an
 * ACTION_SEND intent carrying the image as a file URI stream and the text as extra text. The user
 * then picks the receiving app; the function always returns null, whether or not the chooser
 * opened.
 */
package com.valrifen.ane.android.fre;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.io.File;

public class WeixinShareFREFun implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		String imagePath = null, text = null;
		try {
			imagePath = arg1[0].getAsString();
			text = arg1[1].getAsString();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

	           // A null path left by failed argument reading makes new File throw. That exception
	           // is caught below and no share sheet opens.
	           try {  
	        	   Activity context= arg0.getActivity();  
	               Uri u = Uri.fromFile(new File(imagePath)); // 分享图片路劲  
	               Intent shareIntent = new Intent(Intent.ACTION_SEND);  
	               shareIntent.putExtra(Intent.EXTRA_SUBJECT, "分享");  
	               shareIntent.putExtra(Intent.EXTRA_STREAM, u);  
	               shareIntent.putExtra(Intent.EXTRA_TEXT, text);
	               shareIntent.setType("image/*"); // 分享文件类型  
	               // The chooser holds the send intent under EXTRA_INTENT, so the user is asked
	               // every time instead of a default app being used.
	               context.startActivity(Intent.createChooser(shareIntent,  
	                               "分享"));  
	           } catch (Exception e) {  
	               e.printStackTrace();  
	           }  

	    return null;
	}  
}
