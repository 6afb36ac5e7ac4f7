/*
 * Asks for the teacher machine's IP address in a non-cancelable dialog and writes config XML
 * pointing at it. The output path comes from the app's private directory. Saving needs two OK
 * presses within two seconds, and the negative button closes without saving. dia and clickCount
 * are instance fields shared by call and the button listeners, and the dialog's showing flag is
 * flipped by reflection to keep it open after the first press.
 */
package com.valrifen.ane.android.fre;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

public class ConfigTeacherIPFREFunc implements FREFunction {
	private AlertDialog dia;
	private int clickCount = 0;
	
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		System.out.println("-->"+arg0.getActivity().getFileStreamPath("output1.dat").getPath());
		File file = arg0.getActivity().getFileStreamPath("output1.dat");
		String f1Path = file.getParentFile().getParentFile().getPath();
		// Takes the parent directory's last segment with its slash and removes every "air"; for
		// /data/data/air.x.y this gives /.x.y, so f2 is /data/data/air.x.y/.x.y.
		f1Path = f1Path.substring(f1Path.lastIndexOf("/")).replace("air", "");
		
		File f2 = new File(file.getParentFile().getParentFile().getPath()+f1Path+"/");
		File f3 = new File("");
		System.out.println(f2.isDirectory()+"."+f2.getPath());
		try {
			f2.createNewFile();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		final EditText te = new EditText(arg0.getActivity());
		Context activity = arg0.getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(arg0.getActivity());
        builder.setTitle("请输入教师端的ip地址")  
        .setNegativeButton("取消",new DialogInterface.OnClickListener() {  
                public void onClick(DialogInterface dialog, int which) {
                	// Restores the showing flag so dismiss() really closes the dialog even after
                	// an earlier OK press cleared it.
                	setDialogShowing(true);
                    dialog.dismiss();  
                }  
            })  
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {  
                public void onClick(DialogInterface dialog, int which) {
                	// First press only arms the change; a second press within 2 seconds saves it
                	if(clickCount == 0){
                		// With the flag false, the automatic dismiss after this click does
                		// nothing, so the dialog stays up for the second press.
                		setDialogShowing(false);
                		Toast.makeText(activity, "在按一次确定修改",Toast.LENGTH_LONG).show();
                		clickCount = 1;
                		// Disarms after 2000 ms, so a later OK counts as a new first press.
                		Thread t = new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									Thread.sleep(2000);
									clickCount = 0; 
								} catch (InterruptedException e) {
									e.printStackTrace();
								}								
							}
						});
                		t.start();
                	}else{
                		setDialogShowing(true);
	                	String ip = te.getText().toString();	                	
	                	System.out.println(ip);
	                	try {
							FileOutputStream fos = new FileOutputStream(f2);
							String xmlData = "<config><url>http://"+ip+":8134/interactive/ys2/MainClient.html</url><fms url=\"rtmp://"+ip+"/hdxxzx/group1\"/></config>";
							fos.write(xmlData.getBytes());
							fos.close();

		                	FileOutputStream fos1 = new FileOutputStream(f3);
							fos1.write(("<config><fms url=\"rtmp://"+ip+"/hdxxzx/group1\"/></config>").getBytes());
		                	fos1.close();
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
	                    dialog.dismiss();  
	                    clickCount = 0;
                	}
                }  
          });  
        builder.setCancelable(false);
        
        builder.setView(te);
        dia = builder.create();
        dia.show();
		return null;
	}
	
	// Toggles the dialog's internal "mShowing" flag so a button press can keep it open
	private void setDialogShowing(boolean value){
		try {
			Field field=dia.getClass().getSuperclass().getDeclaredField("mShowing");
			field.setAccessible(true);
			field.set(dia,value);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}

}
