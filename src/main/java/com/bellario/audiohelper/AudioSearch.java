/*
 * Queries the device's external audio media store and turns each track whose path ends in .mp3
 * into four entries of a flat string array: path, title, artist, duration. One static method does
 * everything, so there is no shared state or call order; any exception is printed and the tracks
 * gathered so far are returned.
 */
package com.bellario.audiohelper;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

public class AudioSearch {
	
    public static String[] parseAllAudio(Activity act) {
        List<String> audio = new ArrayList<String>();
        
        ContentResolver cr = act.getApplicationContext().getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selection = null;
        String[] selectionArgs = null; // there is no ?s in selection so null here
        String sortOrder = null; // unordered
        String[] proj = null; // all columns
        // Try-with-resources closes the cursor even when a row throws.
        try (Cursor cur = cr.query(uri, proj, selection, selectionArgs, sortOrder)) {
	        if(cur != null)
	        {
	            // An empty result makes moveToFirst false, so an empty array is returned.
	            if(cur.moveToFirst())
	            {
	                do{
	                	int column_index = cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
	                    
	                	String filePath = cur.getString(column_index);
	                    // The match is case-sensitive, so ".MP3" is skipped; a null path throws
	                    // and ends the scan.
	                    if(filePath.endsWith(".mp3"))
	                    {
	                        int column_artist = cur.getColumnIndex(MediaStore.Audio.Media.ARTIST);
	                        int column_title = cur.getColumnIndex(MediaStore.Audio.Media.TITLE);
	                        int column_duration = cur.getColumnIndex(MediaStore.Audio.Media.DURATION);
	                        // flat list: path, title, artist, duration per track
	                        audio.add(filePath);
	                        audio.add(cur.getString(column_title));
	                        audio.add(cur.getString(column_artist));
	                        audio.add(cur.getString(column_duration));
	                    }
	                    
	                }while(cur.moveToNext());
	            }
	        }
        } catch(Exception e)
        {
        	e.printStackTrace();
        }

        // Two matching tracks give eight entries, the second track at indices 4 to 7.
        String[] result = new String[audio.size()];
        audio.toArray(result);
        return result;
    }
}
