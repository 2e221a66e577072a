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
		// Each row adds four entries, so callers read the result in steps of four. No rows or a
		// null cursor gives an empty array.
		Cursor Cs = null;
		List<String> InfoArray = new ArrayList<>();
		try {
			Cs = act.getApplicationContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
			if (Cs != null) {
				if (Cs.moveToFirst()) {
					do {
						InfoArray.add(Cs.getString(Cs.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)));		// path
						InfoArray.add(Cs.getString(Cs.getColumnIndex(MediaStore.Audio.Media.TITLE)));			// title
						InfoArray.add(Cs.getString(Cs.getColumnIndex(MediaStore.Audio.Media.ARTIST)));			// artist
						InfoArray.add(Cs.getString(Cs.getColumnIndex(MediaStore.Audio.Media.DURATION)));		// duration
					} while (Cs.moveToNext());
				} else {
					Log.e("Audio", "Failed to move cursor to first row (no query results).");
				}
			}
		} catch (Exception E) { E.printStackTrace(); } finally { if (Cs != null) Cs.close(); }
		// If the query throws, the exception is only printed, and entries gathered before it are
		// still returned.
		String[] StringArray = new String[InfoArray.size()];
		InfoArray.toArray(StringArray);
		return StringArray;
	}
}
