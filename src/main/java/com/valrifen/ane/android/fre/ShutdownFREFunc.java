/*
 * Powers the device off with reboot -p through a root shell if root permission is available;
 * otherwise it does nothing and returns null.
 */
package com.valrifen.ane.android.fre;

import cn.trinea.android.common.util.ShellUtils;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ShutdownFREFunc implements FREFunction {

	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		boolean isRoot = ShellUtils.checkRootPermission();	
		if(isRoot){
			ShellUtils.execCommand("reboot -p", true); 
		}
		return null;
	}

}
