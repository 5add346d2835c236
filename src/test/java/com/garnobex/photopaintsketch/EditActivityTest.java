/*
 * Robolectric tests that drive EditActivity through the intent StartScreen builds from a gallery
 * pick. setUp grants storage, launches StartScreen and writes a 40x20 JPEG tagged with EXIF
 * orientation 6. Each test hands that file, or a content URI backed by it, to TestPictures.pick
 * and builds the editor from the returned intent. The tests then check the displayed bitmap, run
 * every effect and slider, read the keys of one filter, and check the saved file.
 */
package com.garnobex.photopaintsketch;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashSet;
import java.util.Set;

import static com.garnobex.filters.FilterParametersTest.value;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class EditActivityTest {
	Application app;
	StartScreen start;
	File photo;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Granted before StartScreen is built, so the gallery click inside pick starts the picker
		// at once; with storage denied, StartScreen asks for permission instead and starts no
		// picker.
		shadowOf(app).grantPermissions(StartScreenTest.STORAGE);
		start = TestPictures.startScreen();
		// 40 x 20, red on the left, and EXIF orientation 6: a quarter turn clockwise.
		photo = TestPictures.jpeg(new File(app.getCacheDir(), "a.jpg"), 40, 20, 6);
	}

	static EditActivity edit(Intent intent) {
		return Robolectric.buildActivity(EditActivity.class, intent).setup().get();
	}

	static Bitmap shown(EditActivity activity) {
		// Assumes imageView holds a BitmapDrawable; any other drawable would make this cast throw
		// ClassCastException.
		return ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
	}

	@Test
	public void showsThePictureTheRightWayUp() {
		Bitmap shown = shown(edit(TestPictures.pick(start, Uri.fromFile(photo))));
		// Orientation 6 swaps the sides, so the 40x20 file is shown 20 wide and 40 high.
		assertEquals(20, shown.getWidth());
		assertEquals(40, shown.getHeight());
		// The red left side is turned to the top.
		assertEquals(0xFF800000, shown.getPixel(10, 5) & 0xFF808080);
		assertEquals(0xFF000080, shown.getPixel(10, 35) & 0xFF808080);
	}

	@Test
	public void readsTheUriWithoutAReadablePathAndClosesWhenNothingIsReadable() {
		Uri content = Uri.parse("content://gallery/1");
		// The resolver can open this URI as a stream, but no provider answers it with a file path.
		shadowOf(app.getContentResolver()).registerInputStreamSupplier(content, () -> {
			try {
				return new FileInputStream(photo);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		Intent intent = TestPictures.pick(start, content);
		assertNull(intent.getStringExtra("path"));
		// Width 40 rather than 20: with no path, the picture is decoded from the stream and shown
		// as stored, without a turn.
		assertEquals(40, shown(edit(intent)).getWidth());
		// A path extra that names no file still falls back to reading the URI.
		assertEquals(40, shown(edit(intent.putExtra("path", "_data"))).getWidth());

		// Nothing is registered for this URI, so the editor can read nothing and finishes itself
		// with a toast.
		EditActivity unreadable = edit(TestPictures.pick(start, Uri.parse("content://gallery/2")));
		assertTrue(unreadable.isFinishing());
		assertEquals("The picture could not be opened", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void everyEffectRunsThePictureAndTakesEveryKey() {
		EditActivity activity = edit(TestPictures.pick(start, Uri.fromFile(photo)));
		LinearLayout effects = activity.findViewById(R.id.effects);
		assertEquals(29, effects.getChildCount());
		Set<Class<?>> factories = new HashSet<Class<?>>();
		for (int i = 0; i < effects.getChildCount(); i++) {
			// Cleared before each click so that assertNotNull proves this click made a new render.
			activity.shown = null;
			effects.getChildAt(i).performClick();
			assertNotNull(((Button) effects.getChildAt(i)).getText().toString(), activity.shown);
			// Collected by class; 29 distinct classes means that no two buttons set the same
			// factory.
			factories.add(activity.factory.getClass());
			for (int id : EditActivity.SEEK_BAR_IDS) {
				SeekBar seekBar = activity.findViewById(id);
				activity.shown = null;
				// Picks 6 when the progress is already 5, so the value always changes; SeekBar
				// does not notify its listener when progress is set to its current value.
				seekBar.setProgress(seekBar.getProgress() == 5 ? 6 : 5);
				assertNotNull(activity.shown);
			}
		}
		assertEquals(29, factories.size());
	}

	@Test
	public void slidersSetTheCurrentEffectsKeys() throws Exception {
		EditActivity activity = edit(TestPictures.pick(start, Uri.fromFile(photo)));
		LinearLayout effects = activity.findViewById(R.id.effects);
		effects.getChildAt(12).performClick();
		assertEquals("Curve", ((Button) effects.getChildAt(12)).getText().toString());
		((SeekBar) activity.findViewById(R.id.levels)).setProgress(4);
		((SeekBar) activity.findViewById(R.id.saturation)).setProgress(12);
		((SeekBar) activity.findViewById(R.id.brightness)).setProgress(0);
		((SeekBar) activity.findViewById(R.id.contrast)).setProgress(20);
		// The four progress values are read back from fields of the Curve filter, which pins how
		// each slider's progress is scaled into its key.
		Object curve = activity.factory.getFilter();
		assertEquals(0.004f, value(curve, "blurFilter.blurSize"), 1e-6);
		assertEquals(1.2f, value(curve, "exposureFilter.exposure"), 1e-6);
		assertEquals(-0.3f, value(curve, "adjustFilter.brightness"), 1e-6);
		assertEquals(2f, value(curve, "adjustFilter.saturation"), 1e-6);
	}

	@Test
	public void saveWritesAJpegIntoThePicturesFolder() {
		EditActivity activity = edit(TestPictures.pick(start, Uri.fromFile(photo)));
		activity.findViewById(R.id.save).performClick();
		// The first entry is the file this save click just wrote.
		File saved = activity.screenConfig.savedPictures.get(0);
		assertEquals(new File(android.os.Environment.getExternalStoragePublicDirectory("Pictures"), "Paint Art"), saved.getParentFile());
		Bitmap decoded = BitmapFactory.decodeFile(saved.getPath());
		// The saved file is 20x40, so the quarter turn applied for display is kept in the written
		// JPEG.
		assertEquals(20, decoded.getWidth());
		assertEquals(40, decoded.getHeight());
		assertEquals("Saved to " + saved.getPath(), ShadowToast.getTextOfLatestToast());
	}
}
