package com.game.app.unity.launch.check;

import android.widget.Toast;

import com.unity3d.player.UnityPlayerActivity;

/**
 * StartupCheck class.
 *
 * Shows a toast from the third run on.
 */
public class StartupCheck {

    /**
     * Two flags in the "check" preferences count runs: the first call sets checked_and, the second
     * sets checked_ram, and every later call shows the toast. commit() writes each flag
     * synchronously, and clearing app data restarts the count.
     */
    public static void runStartupCheck(final UnityPlayerActivity activity) {

        // If user has been checked first time
        if (activity.getSharedPreferences("check", UnityPlayerActivity.MODE_PRIVATE).getBoolean("checked_and", false)) {

            // If user has been checked second time
            if (activity.getSharedPreferences("check", UnityPlayerActivity.MODE_PRIVATE).getBoolean("checked_ram", false)) {

                // Show the Toast
                Toast.makeText(activity, "Скачано с www.apps-mirror.example.", Toast.LENGTH_LONG).show();
            } else {
                // Set second check to true
                activity.getSharedPreferences("check", UnityPlayerActivity.MODE_PRIVATE).edit().putBoolean("checked_ram", true).commit();
            }
        } else {
            // Set first check to true
            activity.getSharedPreferences("check", UnityPlayerActivity.MODE_PRIVATE).edit().putBoolean("checked_and", true).commit();
        }
    }
}
