/*
 * Static helpers that report the device's total RAM in bytes and return the absolute path of the
 * shared Pictures directory, creating that directory first when it is absent.
 */
package com.weldetec.androidplugins.androidutilslib;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AndroidUtilsClass {

	public static long GetTotalRAM(Activity act) {
		ActivityManager actManager = (ActivityManager) act.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
		actManager.getMemoryInfo(memInfo);
		return memInfo.totalMem;	// in bytes
	}

	public static String GetGalleryPath() {
		File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// The path is returned whether the directory already existed, was created, or could not be
		// made.
		if(!file.exists()) { file.mkdir(); }
		return file.getAbsolutePath();
	}
}
