/*
 * Declares only an empty nested DevInfo class; neither has fields or methods.
 */
package com.valrifen.ane.android.fre;

/**
 * The SD cards' mount information that IDev answers.
 */
class Dev_MountInfo {

	static class DevInfo {
	}
}
