/*
 * Reboots the device through a root shell when root permission is available; without root it does
 * nothing and returns null.
 */
package com.valrifen.ane.android.fre;

import cn.trinea.android.common.util.ShellUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class RestartFREFunc implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		boolean isRoot = ShellUtils.checkRootPermission();	
		if(isRoot){
			ShellUtils.execCommand("reboot", isRoot); 
		}
		return null;
	}

}
