/*
 * Starts a UDPReceiver on a new background thread on each call from the native extension, and
 * returns null right away without waiting for it.
 */
package com.valrifen.ane.android.fre;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valrifen.android.test.UDPReceiver;

public class UDPListenerFREFunc implements FREFunction{

	/** (non-Javadoc)
	* @see com.adobe.fre.FREFunction#call(com.adobe.fre.FREContext, com.adobe.fre.FREObject[])
	*/
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {

		new Thread(new UDPReceiver()).start();

		return null;
	}

}
