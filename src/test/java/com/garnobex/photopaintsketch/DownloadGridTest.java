package com.garnobex.photopaintsketch;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric tests that open DownloadGrid from the start screen: one saves an edited picture
 * twice and checks order, count and thumbnail size, the other checks the empty text. Storage
 * permission is granted before the start screen is built.
 */
@RunWith(AppTestRunner.class)
public class DownloadGridTest {
	StartScreen start;

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(StartScreenTest.STORAGE);
		start = TestPictures.startScreen();
	}

	private DownloadGrid openGrid() {
		// The fourth entry of appLayouts starts DownloadGrid; the intent it sent is taken and the
		// activity built from it.
		start.appLayouts[3].performClick();
		return Robolectric.buildActivity(DownloadGrid.class, shadowOf(start).getNextStartedActivity()).setup().get();
	}

	@Test
	public void showsTheSavedPicturesNewestFirst() throws Exception {
		File photo = TestPictures.jpeg(new File(start.getCacheDir(), "a.jpg"), 800, 600, 1);
		// An 800 x 600 test JPEG picked from the start screen opens the editor on it.
		EditActivity edit = EditActivityTest.edit(TestPictures.pick(start, Uri.fromFile(photo)));
		edit.findViewById(R.id.save).performClick();
		// A second passes between the saves, so the two file names, built from the current time,
		// differ.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		edit.findViewById(R.id.save).performClick();
		// savePicture puts each new file at the front, so index 0 is the second save.
		File newest = start.screenConfig.savedPictures.get(0);

		DownloadGrid grid = openGrid();
		GridView view = grid.findViewById(R.id.grid);
		// A count of two shows the second save did not replace the first.
		assertEquals(2, view.getAdapter().getCount());
		assertEquals(newest, view.getAdapter().getItem(0));
		ImageView cell = (ImageView) view.getAdapter().getView(0, null, view);
		// 800 x 600 quartered: the most that keeps both sides above a 320 / 3 = 106 px cell.
		assertEquals(200, ((BitmapDrawable) cell.getDrawable()).getBitmap().getWidth());
		// With pictures present the grid hides the empty text.
		assertEquals(View.GONE, grid.findViewById(R.id.empty).getVisibility());
	}

	@Test
	public void emptyFolderShowsALineOfText() {
		DownloadGrid grid = openGrid();
		// Nothing was saved, so the folder lists no pictures and the empty text stays visible.
		assertEquals(0, ((GridView) grid.findViewById(R.id.grid)).getAdapter().getCount());
		assertEquals(View.VISIBLE, grid.findViewById(R.id.empty).getVisibility());
	}
}
