/*
 * Entry point the AIR runtime loads for this extension; every context it requests, whatever the
 * type string, is a new AutoUpdateContext.
 */
package com.valrifen.ane.android;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AutoUpdateExt implements FREExtension {
	
	@Override
	public FREContext createContext(String arg0) {
		return new AutoUpdateContext();
	}

	@Override
	public void dispose() {
		System.out.println("dispose");
		
	}

	@Override
	public void initialize() {
		System.out.println("init");
		
	}

}
