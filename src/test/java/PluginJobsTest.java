/*
 * Checks each plug-in entry point on its own, each test against an activity of its own. addTrack
 * fills the media store, and shadows set the memory info and report vibrator and toast state.
 * Assertions then compare the plug-in's results with what was set up. Each audio row is expected
 * to come back as four consecutive strings: path, title, artist and duration. The audio tests also
 * require that no Cursor was dropped without being closed.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bellario.audiohelper.AudioSearch;
import com.game.app.unity.launch.check.StartupCheck;
import com.unity3d.player.UnityPlayerActivity;
import com.weldetec.androidplugins.androidutilslib.AndroidUtilsClass;
import com.weldetec.androidplugins.androidutilslib.VibratorUtils;
import com.weldetec.androidplugins.audiohelper.AudioFinder;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;

/** The plug-ins' jobs, each called as Unity calls it, with the game's activity. */
@RunWith(RobolectricTestRunner.class)
public class PluginJobsTest {

	/**
	 * JUnit creates a new instance for each test method, so every test builds its own activity.
	 */
	private final UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();

	/**
	 * The duration is the title's length in seconds, so "Song" gives 4 × 1000 = 4000, which the
	 * tests expect back as "4000".
	 */
	private void addTrack(String fileName, String title) {
		ContentValues row = new ContentValues();
		row.put(MediaStore.Audio.Media.DISPLAY_NAME, fileName);
		row.put(MediaStore.Audio.Media.RELATIVE_PATH, "Music/");
		row.put(MediaStore.Audio.Media.TITLE, title);
		row.put(MediaStore.Audio.Media.ARTIST, title + " artist");
		row.put(MediaStore.Audio.Media.DURATION, title.length() * 1000);
		activity.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
	}

	/**
	 * ShadowCloseGuard collects reports of objects released without close(). Any report that names
	 * a Cursor fails the test, with the report as the failure message.
	 */
	private static void assertNoCursorLeftOpen() {
		for (Throwable error : ShadowCloseGuard.getErrors()) {
			assertFalse(error.getMessage(), error.getMessage().contains("Cursor"));
		}
	}

	/**
	 * Only "song.mp3" is expected to match: "loud.MP3" differs in case and "tune.ogg" in
	 * extension. One matching row gives 4 strings.
	 */
	@Test
	public void audioSearchListsOnlyLowerCaseMp3Tracks() {
		addTrack("loud.MP3", "Loud");
		addTrack("song.mp3", "Song");
		addTrack("tune.ogg", "Tune");
		String[] tracks = AudioSearch.parseAllAudio(activity);
		assertEquals(4, tracks.length);
		// tracks[0] is the path: it must contain Music/song and end in .mp3.
		assertTrue(tracks[0], tracks[0].contains("Music/song") && tracks[0].endsWith(".mp3"));
		assertArrayEquals(new String[] {"Song", "Song artist", "4000"}, new String[] {tracks[1], tracks[2], tracks[3]});
		assertNoCursorLeftOpen();
	}

	@Test
	public void audioSearchGivesAnEmptyArrayForAnEmptyStore() {
		assertEquals(0, AudioSearch.parseAllAudio(activity).length);
	}

	/**
	 * Two rows give 2 × 4 = 8 strings. tracks[4] to tracks[7] are the second row, so insertion
	 * order is expected to be kept.
	 */
	@Test
	public void audioFinderListsEveryAudioRow() {
		addTrack("song.mp3", "Song");
		addTrack("tune.ogg", "Tune");
		String[] tracks = AudioFinder.parseAllAudio(activity);
		assertEquals(8, tracks.length);
		assertTrue(tracks[4], tracks[4].contains("Music/tune") && tracks[4].endsWith(".ogg"));
		assertArrayEquals(new String[] {"Tune", "Tune artist", "4000"}, new String[] {tracks[5], tracks[6], tracks[7]});
		assertNoCursorLeftOpen();
	}

	@Test
	public void internalDataPathIsTheFilesDir() {
		assertEquals(activity.getFilesDir().getAbsolutePath(), AudioFinder.getInternalDataPath(activity));
	}

	@Test
	public void totalRamIsTheTotalMemory() {
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 4294967296 = 2^32 bytes. availMem is set to a much smaller value, so the test fails if
		// available memory is returned instead of total memory.
		memory.totalMem = 4294967296L;
		memory.availMem = 1024L;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		assertEquals(4294967296L, AndroidUtilsClass.GetTotalRAM(activity));
	}

	@Test
	public void galleryPathIsThePicturesFolder() {
		// Robolectric creates the folder whenever Environment hands it out, so GetGalleryPath's mkdir
		// is never reached here.
		File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		assertEquals(pictures.getAbsolutePath(), AndroidUtilsClass.GetGalleryPath());
		assertTrue(pictures.isDirectory());
	}

	@Test
	public void vibrateRunsForTheGivenMillisecondsOnlyWithAVibrator() {
		VibratorUtils.Init(activity);
		VibratorUtils.Vibrate(300);
		Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(300, shadowOf(vibrator).getMilliseconds());

		// cancel() clears the first vibration, so the check below sees only the effect of
		// Vibrate(500).
		vibrator.cancel();
		shadowOf(vibrator).setHasVibrator(false);
		// With no vibrator reported, this call is expected to start nothing.
		VibratorUtils.Vibrate(500);
		assertFalse(shadowOf(vibrator).isVibrating());
	}

	/**
	 * The first run sets only checked_and, the second adds checked_ram, and only the third shows a
	 * toast, which must be LENGTH_LONG.
	 */
	@Test
	public void startupCheckShowsALongToastFromTheThirdRun() {
		SharedPreferences check = activity.getSharedPreferences("check", Context.MODE_PRIVATE);
		StartupCheck.runStartupCheck(activity);
		assertTrue(check.getBoolean("checked_and", false));
		assertFalse(check.getBoolean("checked_ram", false));
		StartupCheck.runStartupCheck(activity);
		assertTrue(check.getBoolean("checked_ram", false));
		assertEquals(0, ShadowToast.shownToastCount());
		StartupCheck.runStartupCheck(activity);
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
