/*
 * One shared instance holds the screen size, the pictures folder and the saved-picture list for
 * every screen. initialize must run before loadData, which reads picturesFolder, and prepare
 * belongs before loadData because loadData only appends.
 */
package com.garnobex.photopaintsketch;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * What the screens share: the screen size that every view size is scaled from (720 x 1280 base),
 * the folder where pictures are saved and the list of the pictures saved there, newest first.
 */
public final class ScreenConfig {
	private static final ScreenConfig instance = new ScreenConfig();

	public int screenWidth, screenHeight;
	public File picturesFolder;
	public final ArrayList<File> savedPictures = new ArrayList<File>();

	public static ScreenConfig getInstance() {
		return instance;
	}

	/**
	 * Scales a size given for the 720 px base width to this screen, truncating.
	 */
	public int scaledSize(int size) {
		// 100 becomes 150 on a 1080 px screen and 66 on a 480 px one, where 66.67 is truncated.
		return (size * screenWidth) / 720;
	}

	public void prepare() {
		savedPictures.clear();
	}

	public void initialize(Context context) {
		// The folder is named after the app inside the shared Pictures directory; nothing is
		// created here.
		picturesFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				context.getString(R.string.app_name));
	}

	public void loadData(Context context) {
		File[] files = picturesFolder.listFiles();
		// listFiles gives null when the folder is missing or cannot be listed; the list is then
		// left as it was.
		if (files == null) {
			return;
		}
		Arrays.sort(files, new Comparator<File>() {
			@Override
			public int compare(File a, File b) {
				// Newest modification first, and names in reverse order for equal times;
				// directories are dropped only after sorting.
				int byTime = Long.compare(b.lastModified(), a.lastModified());
				return byTime != 0 ? byTime : b.getName().compareTo(a.getName());
			}
		});
		for (File file : files) {
			if (file.isFile()) {
				savedPictures.add(file);
			}
		}
	}
}
