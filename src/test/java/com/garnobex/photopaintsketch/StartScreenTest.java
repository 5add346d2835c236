/*
 * Robolectric tests for StartScreen, the launcher activity. They cover how it sizes views from the
 * screen and how it turns a gallery pick or camera shot into the intent that starts EditActivity,
 * resolving file, content and document URIs to a path and EXIF orientation to degrees. They also
 * cover how it holds an action back until storage is granted, and how its tiles, share, more-apps,
 * ad and exit dialogs behave. setUp grants storage before each test; MediaProvider and
 * documentsProvider register fake providers so that path resolution can be driven case by case.
 */
package com.garnobex.photopaintsketch;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.content.ContentProvider;
import android.content.ContentValues;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class StartScreenTest {
	/**
	 * Order matters: the permission test compares the requested array to this one with
	 * assertArrayEquals.
	 */
	static final String[] STORAGE = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
	Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Granted before every test so that StartScreen's buttons act at once; the permission test
		// denies them again before it builds its activity.
		shadowOf(app).grantPermissions(STORAGE);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void homeScreenIsSizedFromTheScreenAndShowsTheBannerOnceLoaded() {
		StartScreen activity = TestPictures.startScreen();
		assertEquals(StartScreen.class.getName(), activity.getIntent().getComponent().getClassName());
		assertEquals(1080, activity.screenConfig.screenWidth);
		// (25*1080)/720 = 37.5, truncated
		assertEquals(37f, activity.galleryText.getTextSize(), 0f);
		assertEquals(30f, activity.appTexts[4].getTextSize(), 0f);
		assertEquals(255, activity.galleryIcon.getLayoutParams().width);
		assertEquals(View.GONE, activity.appLayouts[2].getVisibility());
		// The AdView stub reports loaded synchronously inside loadAd, so the banner bar is already
		// visible, holding one view, when setup returns.
		assertEquals(View.VISIBLE, activity.adBar.getVisibility());
		assertEquals(1, activity.adBar.getChildCount());
	}

	@Test
	public void galleryPickOfAFileUriStartsTheEditorWithPathAndExifRotation() throws Exception {
		File photo = TestPictures.jpeg(new File(app.getCacheDir(), "a.jpg"), 40, 20, 6);
		StartScreen activity = TestPictures.startScreen();
		activity.galleryButton.performClick();
		// Taking the picker intent consumes it, so the pick call below can click the gallery
		// button again and find its own picker.
		Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("image/*", picker.getType());

		Intent edit = TestPictures.pick(activity, Uri.fromFile(photo));
		assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(photo.getPath(), edit.getStringExtra("path"));
		// EXIF orientation 6 becomes 90 clockwise degrees.
		assertEquals(90, edit.getIntExtra("orientation", -1));
		// The original URI is passed on as data alongside the resolved path.
		assertEquals(Uri.fromFile(photo), edit.getData());
	}

	@Test
	public void exifOrientationsBecomeClockwiseDegrees() throws Exception {
		StartScreen activity = TestPictures.startScreen();
		// Pairs of EXIF orientation and expected degrees: 3 gives 180 and 8 gives 270; 1 (normal)
		// and 2 (mirrored) both give 0, because a mirror is not a turn.
		int[][] cases = { { 3, 180 }, { 8, 270 }, { 1, 0 }, { 2, 0 } };
		for (int[] c : cases) {
			// Each case writes its own file, so one case never reads another's tag.
			File photo = TestPictures.jpeg(new File(app.getCacheDir(), "o" + c[0] + ".jpg"), 8, 8, c[0]);
			assertEquals(c[1], TestPictures.pick(activity, Uri.fromFile(photo)).getIntExtra("orientation", -1));
		}
		// An unreadable path gives 0, and the editor still starts with the unresolved path.
		Intent edit = TestPictures.pick(activity, Uri.parse("file:///nowhere/b.jpg"));
		assertEquals(0, edit.getIntExtra("orientation", -1));
		// The path is taken from the file URI even though nothing exists there.
		assertEquals("/nowhere/b.jpg", edit.getStringExtra("path"));
	}

	/**
	 * Fake media provider: query answers with a single row and a single value built from data,
	 * standing in for the stored file path. The row has one value, so a projection with more than
	 * one column would make MatrixCursor.addRow throw IllegalArgumentException.
	 */
	public static class MediaProvider extends ContentProvider {
		/**
		 * Static, so it is shared by every provider instance and every test; each test sets it
		 * before it picks.
		 */
		static String data;

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// A null data makes the query fail, so the test can check how StartScreen handles a
			// provider that throws.
			if (data == null) {
				throw new IllegalStateException("query failed");
			}
			MatrixCursor cursor = new MatrixCursor(projection);
			// When selection arguments are given, the selection and the first argument are
			// appended so the test can see which row was asked for: "_id=?" with {"42"} turns
			// "/sdcard/x.jpg" into "/sdcard/x.jpg?_id=?42".
			cursor.addRow(new Object[] { data + (args == null ? "" : "?" + selection + args[0]) });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/**
	 * Registers a provider under authority with the DocumentsContract.PROVIDER_INTERFACE intent
	 * filter, so the platform treats URIs with that authority as document URIs.
	 */
	private void documentsProvider(String authority) {
		ProviderInfo info = new ProviderInfo();
		info.packageName = "com.android.providers";
		info.name = authority;
		info.authority = authority;
		shadowOf(app.getPackageManager()).addOrUpdateProvider(info);
		shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName(info.packageName, info.name),
				new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
	}

	@Test
	public void contentAndDocumentUrisResolveToAPath() throws Exception {
		StartScreen activity = TestPictures.startScreen();
		Robolectric.setupContentProvider(MediaProvider.class, "media");
		MediaProvider.data = "/sdcard/DCIM/c.jpg";
		Uri content = Uri.parse("content://media/external/images/media/7");
		Intent edit = TestPictures.pick(activity, content);
		assertEquals("/sdcard/DCIM/c.jpg", edit.getStringExtra("path"));
		assertEquals(content, edit.getData());

		// A failed query gives no path.
		MediaProvider.data = null;
		// The thrown query is absorbed by StartScreen, which gives no path instead of failing the
		// pick.
		assertNull(TestPictures.pick(activity, content).getStringExtra("path"));

		// A content URI that no provider answers gives no path.
		assertNull(TestPictures.pick(activity, Uri.parse("content://nobody/1")).getStringExtra("path"));

		documentsProvider("com.android.externalstorage.documents");
		File photo = TestPictures.jpeg(new File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg"), 8, 8, 6);
		edit = TestPictures.pick(activity, DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:DCIM/a.jpg"));
		// The document ID "primary:DCIM/a.jpg" resolves under the external storage directory, and
		// the file's orientation 6 is then read as 90.
		assertEquals(photo.getPath(), edit.getStringExtra("path"));
		assertEquals(90, edit.getIntExtra("orientation", -1));
		// A volume other than "primary" gives no path.
		assertNull(TestPictures.pick(activity, DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "1234-5678:DCIM/a.jpg")).getStringExtra("path"));

		// A media document "image:42" is looked up by _id in the images table.
		documentsProvider("com.android.providers.media.documents");
		MediaProvider.data = "/sdcard/x.jpg";
		edit = TestPictures.pick(activity, DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:42"));
		// The media document is looked up with selection "_id=?" and the argument "42", which
		// MediaProvider echoes into the path.
		assertEquals("/sdcard/x.jpg?_id=?42", edit.getStringExtra("path"));
	}

	@Test
	public void cameraShotStartsTheEditorWithTheMediaStoreRow() {
		StartScreen activity = TestPictures.startScreen();
		activity.cameraButton.performClick();
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The output row the camera is told to write into; the editor must later receive this same
		// URI.
		Uri row = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		assertNotNull(row);

		// Cleared so that the asserts below see only activities started by the results.
		shadowOf(activity).clearNextStartedActivities();
		shadowOf(activity).receiveResult(camera, Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The OK result carries no data intent; the editor gets the row that was set up before the
		// shot.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals(EditActivity.class.getName(), edit.getComponent().getClassName());
		assertEquals(row, edit.getData());
	}

	@Test
	public void deniedPermissionDropsTheActionAndGrantedResumesIt() {
		// Denied before the activity is built, so every click below asks for permission instead of
		// acting.
		shadowOf(app).denyPermissions(STORAGE);
		StartScreen activity = TestPictures.startScreen();
		int[] denied = { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED };
		int[] granted = { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED };

		activity.appLayouts[3].performClick();
		assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
		shadowOf(activity).clearNextStartedActivities();
		// Request code 1 with one permission denied starts nothing.
		activity.onRequestPermissionsResult(1, STORAGE, denied);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Empty arrays, as for an interrupted request, also start nothing.
		activity.onRequestPermissionsResult(1, new String[0], new int[0]);
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.onRequestPermissionsResult(1, STORAGE, granted);
		// The action held back since the click resumes only once both permissions come back
		// granted.
		assertEquals(DownloadGrid.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// The permissions are still denied, so each click asks again; the grant that follows
		// resumes the action clicked last.
		activity.cameraButton.performClick();
		activity.onRequestPermissionsResult(1, STORAGE, granted);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

		activity.galleryButton.performClick();
		activity.onRequestPermissionsResult(1, STORAGE, granted);
		assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
	}

	/**
	 * Lets only a browser handle the web store address for pkg. With checkActivities on, the
	 * market link then resolves to nothing, which forces StartScreen onto its web fallback.
	 */
	private void webOnly(String pkg) {
		ResolveInfo info = new ResolveInfo();
		info.activityInfo = new ActivityInfo();
		info.activityInfo.packageName = "com.browser";
		info.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pkg)), info);
	}

	private String nextViewed(StartScreen activity) {
		return shadowOf(activity).getNextStartedActivity().getData().toString();
	}

	@Test
	public void tilesOpenMarketLinksWithAWebFallback() {
		StartScreen activity = TestPictures.startScreen();
		activity.appLayouts[0].performClick();
		assertEquals("market://details?id=com.garnobex.photopaintsketch", nextViewed(activity));
		activity.valentineGif.performClick();
		assertEquals("market://details?id=com.picart.photoeffectnew", nextViewed(activity));
		activity.valentineLetter.performClick();
		assertEquals("market://details?id=com.blend.photoblenddoubleexposure", nextViewed(activity));

		// From here, starting an intent that nothing resolves throws ActivityNotFoundException
		// instead of being recorded.
		shadowOf(app).checkActivities(true);
		webOnly("com.garnobex.photopaintsketch");
		webOnly("com.picart.photoeffectnew");
		activity.appLayouts[0].performClick();
		assertEquals("http://play.google.com/store/apps/details?id=com.garnobex.photopaintsketch", nextViewed(activity));
		activity.valentineGif.performClick();
		assertEquals("http://play.google.com/store/apps/details?id=com.picart.photoeffectnew", nextViewed(activity));
	}

	@Test
	public void shareOffersTheShareTextOrSaysNothingCanShare() {
		StartScreen activity = TestPictures.startScreen();
		// The share tile wraps an ACTION_SEND carrying the share text in a chooser.
		activity.appLayouts[1].performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Hey, Look at this:\n\nhttp://play.google.com/store/apps/details?id=com.garnobex.photopaintsketch",
				send.getStringExtra(Intent.EXTRA_TEXT));

		shadowOf(app).checkActivities(true);
		// With checkActivities on, nothing can take the chooser, so StartScreen shows a toast
		// instead.
		activity.appLayouts[1].performClick();
		assertEquals("No Application can found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreAppsDialogListsSixAppsWithOneBanner() {
		StartScreen activity = TestPictures.startScreen();
		activity.appLayouts[4].performClick();
		assertTrue(activity.appDialog.isShowing());
		assertEquals("Boys\nHair Style\n2018", activity.appDialogTexts[5].getText().toString());
		// Each dialog tile opens the market link for its own app.
		activity.appDialogLayouts[2].performClick();
		assertEquals("market://details?id=com.the.awesomeuotes", nextViewed(activity));

		activity.appDialog.findViewById(R.id.close).performClick();
		assertFalse(activity.appDialog.isShowing());
		activity.appLayouts[4].performClick();
		// Runs work posted to the main looper; once it has run, the dialog's banner bar holds one
		// view.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.appDialog.isShowing());
		assertEquals(1, activity.appDialogAdBar.getChildCount());
		assertEquals(View.VISIBLE, activity.appDialogAdBar.getVisibility());
	}

	@Test
	public void onlineStartClosesTheLoadingDialogOnTheAdImpressionAndKeepsBuiltInTiles() {
		StartScreen activity = TestPictures.startScreen();
		// The InterstitialAd stub reports loaded on the next main-looper turn and reports the
		// impression inside show(), so the loading dialog exists but is already closed when setup
		// returns.
		assertNotNull(activity.nativeAdDialog);
		assertFalse(activity.nativeAdDialog.isShowing());
		assertEquals("Photo Effect\n-Photo Lab Pic Art", activity.valentineGifText.getText().toString());
	}

	@Test
	public void offlineStartShowsNoLoadingDialog() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clears the network info StartScreen checks, so it starts offline and never creates the
		// loading dialog.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		StartScreen activity = TestPictures.startScreen();
		assertNull(activity.nativeAdDialog);
		// The built-in tiles get their texts even offline.
		assertEquals("Photo Blending Effect\n-Double Exposure", activity.valentineLetterText.getText().toString());
	}

	@Test
	public void hiddenAppListAssetsGiveEmptyStrings() {
		StartScreen activity = TestPictures.startScreen();
		activity.assetName = "array1.json";
		// readAssetJson gives an empty string for this asset name, and decryptString gives one for
		// the input below, rather than either of them throwing.
		assertEquals("", activity.readAssetJson(activity));
		assertEquals("", StartScreen.decryptString("00112233445566778899aabbccddeeff"));
	}

	@Test
	public void backShowsTheExitDialog() {
		StartScreen activity = TestPictures.startScreen();
		activity.onBackPressed();
		assertTrue(activity.exitDialog.isShowing());
		// Showing the exit dialog also starts an animation on the rate button.
		assertNotNull(activity.rateButton.getAnimation());
		activity.exitDialog.findViewById(R.id.later).performClick();
		assertFalse(activity.exitDialog.isShowing());

		activity.onBackPressed();
		activity.rateButton.performClick();
		assertEquals("market://details?id=com.garnobex.photopaintsketch", nextViewed(activity));
		// Rating opens the store page but leaves the activity running; only the exit button
		// finishes it.
		assertFalse(activity.isFinishing());
		activity.exitDialog.findViewById(R.id.exit).performClick();
		assertTrue(activity.isFinishing());
	}
}
