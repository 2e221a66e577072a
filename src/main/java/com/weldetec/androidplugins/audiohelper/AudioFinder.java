/*
 * Queries the media store's external audio table and flattens each row into four consecutive
 * strings (path, title, artist, duration); also exposes the app's internal files directory path.
 */
package com.weldetec.androidplugins.audiohelper;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AudioFinder {

	public static String getInternalDataPath(Activity act) {
		return act.getApplicationContext().getFilesDir().getAbsolutePath();
	}

	// Returns a flat array: path, title, artist, duration for each audio file
	public static String[] parseAllAudio(Activity act) {
		Cursor cur = null;
		List<String> audio = new ArrayList<>();
		try {
			cur = act.getApplicationContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
			if (cur != null) {
				if (cur.moveToFirst()) {
					do {
						// getColumnIndexOrThrow throws if the path column is missing; the catch
						// below absorbs that, and rows added before the failure are kept.
						audio.add(cur.getString(cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));		// path
						audio.add(cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.TITLE)));			// title
						audio.add(cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.ARTIST)));			// artist
						audio.add(cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.DURATION)));		// duration
					} while (cur.moveToNext());
				} else {
					Log.e("Audio", "Failed to move cursor to first row (no query results).");
				}
			}
		} catch (Exception e) { e.printStackTrace(); } finally { if (cur != null) cur.close(); }
		// Example: two tracks give a length-8 array with the second title at index 5; a null,
		// empty or failing query gives a zero-length array.
		String[] result = new String[audio.size()];
		audio.toArray(result);
		return result;
	}
}
