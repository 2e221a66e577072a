package com.weldetec.androidplugins.androidutilslib;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public class VibratorUtils {

	private static Activity act;
	private static Vibrator vibr;

	public static void Init(Activity act) {
		VibratorUtils.act = act;
		vibr = (Vibrator) VibratorUtils.act.getSystemService(Context.VIBRATOR_SERVICE);	// getting the vibrator service
	}

	/**
	 * Init must run first, since vibr stays null until then. Duration is in milliseconds.
	 */
	public static void Vibrate(int milisec) {
		if (vibr.hasVibrator()) { vibr.vibrate(milisec); } // only if the device has a vibrator
	}
}
