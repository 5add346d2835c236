/*
 * Fixtures shared by the tests here. jpeg writes a real JPEG with an EXIF orientation tag,
 * startScreen launches StartScreen as the launcher would, and pick plays one gallery pick through
 * it and returns the next intent it starts. pick needs storage already granted; otherwise the
 * gallery click asks for permission, starts no picker, and pick has nothing to answer.
 */
package com.garnobex.photopaintsketch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: real JPEG files, and StartScreen started as the launcher. */
final class TestPictures {

	/** A width x height JPEG, half red and half blue from left to right, with an EXIF orientation. */
	static File jpeg(File file, int width, int height, int exifOrientation) throws Exception {
		// Creates missing parent folders, so a target such as DCIM/a.jpg under external storage
		// can be written.
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		// Columns from width / 2 on are blue: a 40-wide picture is red in columns 0 to 19 and blue
		// in 20 to 39.
		for (int x = width / 2; x < width; x++) {
			for (int y = 0; y < height; y++) {
				bitmap.setPixel(x, y, Color.BLUE);
			}
		}
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		out.close();
		// The tag is written only after the JPEG stream is closed; saveAttributes then rewrites
		// the file in place.
		ExifInterface exif = new ExifInterface(file.getPath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(exifOrientation));
		exif.saveAttributes();
		return file;
	}

	/** StartScreen started from the manifest's launcher intent. */
	static StartScreen startScreen() {
		// Set to mounted so that StartScreen sees external storage as available.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.garnobex.photopaintsketch");
		return Robolectric.buildActivity(StartScreen.class, launch).setup().get();
	}

	/** Hands uri back to StartScreen as the gallery's pick and returns the intent it starts. */
	static Intent pick(StartScreen activity, Uri uri) {
		activity.galleryButton.performClick();
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		// Answers the picker with RESULT_OK and the URI as data, as a gallery would.
		shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
		return shadowOf(activity).getNextStartedActivity();
	}
}
