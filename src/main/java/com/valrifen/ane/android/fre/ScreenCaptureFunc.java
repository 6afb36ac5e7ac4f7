/*
 * Draws the window's decor view into an ARGB bitmap of the same size, writes it as a PNG to the
 * path in the first argument and answers a Boolean that is true only when compress reported
 * success. Every failure caught below leaves the answer false, including a wrong-type argument or
 * a folder that doesn't exist.
 */
package com.valrifen.ane.android.fre;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenCaptureFunc implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		FREObject fb = null;
		boolean saved = false;
		try {
			String path = arg1[0].getAsString();
			View content = arg0.getActivity().getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
			content.draw(new Canvas(bitmap));
			FileOutputStream fos = new FileOutputStream(path);
			// PNG is lossless, so the quality of 100 has no effect; compress's return value
			// becomes the answer.
			saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// the folder is missing or can't be written
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			// the window has no size yet
			e.printStackTrace();
		}
		try {
			// Made after the catches so a Boolean comes back on every caught failure; fb stays
			// null only if this call itself fails.
			fb = FREObject.newObject(saved);
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return fb;
	}

}
