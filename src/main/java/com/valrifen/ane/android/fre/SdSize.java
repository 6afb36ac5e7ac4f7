/*
 * Returns free external storage in whole mebibytes, as a string, to ActionScript. When storage is
 * mounted it reads block counts through StatFs and divides by 1024 twice, also storing the total
 * size. Otherwise it returns the value from this instance's last mounted call, or 0.
 */
package com.valrifen.ane.android.fre;

import android.os.Environment;
import android.os.StatFs;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.io.File;

public class SdSize implements FREFunction {

	long availableSize,allSize;
	@Override
	public FREObject call(FREContext arg0, FREObject[] arg1) {
		FREObject fb_ = null;
	        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
	            File path = Environment.getExternalStorageDirectory();
	            StatFs statfs = new StatFs(path.getPath());
	            // Example: 3,000,000 free blocks of 4096 bytes is 12,288,000,000 bytes, or 11718
	            // after integer division.
	            availableSize = getAvailableSize(statfs)/1024/1024;
	            allSize = getAllSize(statfs)/1024/1024;
	        }
	        try {
				fb_ = FREObject.newObject(availableSize+"");
			} catch (FREWrongThreadException e) {
				e.printStackTrace();
			}
		return fb_;
	}
	
	/**
	 * 获取可用的内存大小
	 */
	public long getAvailableSize(StatFs stat){
	    long blockSize = stat.getBlockSize();
	    long availableBlocks = stat.getAvailableBlocks();
	    // Multiplied as longs, so results above 2 GB do not overflow.
	    return availableBlocks * blockSize;
	}
	
	/**
	 * 获取全部的内存大小
	 */
	public long getAllSize(StatFs stat){
	    long blockSize = stat.getBlockSize();
	    long blockCount = stat.getBlockCount();
	    
	    return blockCount * blockSize;
	}

}
