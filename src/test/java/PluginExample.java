/*
 * Builds a Robolectric device with three audio tracks and 3 GiB of memory, then calls each plug-in
 * entry point once with the player activity and prints what it returns. The media store rows and
 * the memory info must be set before the calls, because the calls read them. Nothing is asserted
 * here; the output is only printed. The vibrator is read back through its shadow after Vibrate.
 * StartupCheck runs three times against the same "check" preferences, so its state builds up from
 * one start to the next.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.os.Vibrator;
import android.provider.MediaStore;

import com.bellario.audiohelper.AudioSearch;
import com.game.app.unity.launch.check.StartupCheck;
import com.unity3d.player.UnityPlayerActivity;
import com.weldetec.androidplugins.androidutilslib.AndroidUtilsClass;
import com.weldetec.androidplugins.androidutilslib.VibratorUtils;
import com.weldetec.androidplugins.audiohelper.AudioFinder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Does Unity's part: starts the player activity and calls every plug-in entry point with it, as a
 * game's C# scripts do through AndroidJavaClass.CallStatic. Robolectric plays the device.
 * Run it with: mvn -B -q test -Dtest=PluginExample
 */
@RunWith(RobolectricTestRunner.class)
public class PluginExample {

	@Test
	public void run() {
		// setup() takes the activity through create, start and resume, so the calls below get a
		// running activity as their Context.
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

		// The device: three tracks in its media store and 3 GiB of memory.
		String[][] tracks = {{"intro.mp3", "Intro", "The Band", "61000"}, {"loop.ogg", "Loop", "The Band", "8000"},
				{"finale.mp3", "Finale", "Solo", "185000"}};
		// Each entry is {display name, title, artist, duration in ms}. The duration is parsed to a
		// long for the numeric DURATION column, so "61000" becomes 61000.
		for (String[] track : tracks) {
			ContentValues row = new ContentValues();
			row.put(MediaStore.Audio.Media.DISPLAY_NAME, track[0]);
			row.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/");
			row.put(MediaStore.Audio.Media.TITLE, track[1]);
			row.put(MediaStore.Audio.Media.ARTIST, track[2]);
			row.put(MediaStore.Audio.Media.DURATION, Long.parseLong(track[3]));
			activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
		}
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 3L << 30 = 3 × 1,073,741,824 = 3,221,225,472 bytes. The L keeps the shift in long,
		// because 3 << 30 in int exceeds 2,147,483,647 and would wrap to a negative value.
		memory.totalMem = 3L << 30;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

		// Unity's part: each call as a C# script makes it.
		System.out.println("AudioSearch.parseAllAudio: " + Arrays.toString(AudioSearch.parseAllAudio(activity)));
		System.out.println("AudioFinder.parseAllAudio: " + Arrays.toString(AudioFinder.parseAllAudio(activity)));
		System.out.println("AudioFinder.getInternalDataPath: " + AudioFinder.getInternalDataPath(activity));
		System.out.println("AndroidUtilsClass.GetTotalRAM: " + AndroidUtilsClass.GetTotalRAM(activity));
		System.out.println("AndroidUtilsClass.GetGalleryPath: " + AndroidUtilsClass.GetGalleryPath());
		// Init receives the activity first, because Vibrate is given only a duration.
		VibratorUtils.Init(activity);
		VibratorUtils.Vibrate(250);
		// Reads the vibrator's state and its last duration back through its Robolectric shadow.
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		System.out.println("VibratorUtils.Vibrate(250): vibrating " + shadowOf(vibrator).isVibrating()
				+ " for " + shadowOf(vibrator).getMilliseconds() + " ms");
		// All three starts use the same activity and therefore the same "check" preferences, so
		// each line shows the stored flags as they stand after that start.
		for (int start = 1; start <= 3; start++) {
			StartupCheck.runStartupCheck(activity);
			System.out.println("StartupCheck.runStartupCheck, start " + start + ": "
					+ activity.getSharedPreferences("check", Context.MODE_PRIVATE).getAll()
					+ ", toast: " + ShadowToast.getTextOfLatestToast());
		}
	}
}
