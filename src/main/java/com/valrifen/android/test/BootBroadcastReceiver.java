/*
 * Launches one fixed activity of another package whenever this receiver gets a broadcast, whatever
 * the intent's action.
 */
package com.valrifen.android.test;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class BootBroadcastReceiver extends BroadcastReceiver {  
 
    @Override  
    public void onReceive(Context context, Intent intent) {  
    	Intent startIntent = new Intent();
    	// A receiver's context has no activity task of its own, so starting an activity from it
    	// needs the new-task flag.
    	startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	ComponentName cn = new ComponentName("air.com.valrifen.mobile.StudentMainFlex", "air.com.valrifen.mobile.StudentMainFlex.AppEntry");        	
    	startIntent.setComponent(cn);        	
    	context.startActivity(startIntent); 
    }  
    
}
