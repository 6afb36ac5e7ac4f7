package com.valrifen.ane.android.fre;

/**
 * 设备信息
 */
interface IDev {
	/**
	 * 获取内置SD卡信息
	 */
	public Dev_MountInfo.DevInfo getInternalInfo();

	/**
	 * 获取外置SD卡信息
	 */
	public Dev_MountInfo.DevInfo getExternalInfo();
}
