/*
 * The editing screen, which is both the source and the target of whichever filter is chosen. The
 * picture is decoded once, uploaded as pictureTexture and shown; each effect button builds a
 * FilterFactory, registers this activity as its filter's target and renders pictureTexture, and
 * the filter calls render here with its output, which becomes the shown bitmap. The SeekBars set
 * parameters on the current filter and render again, and save writes the shown bitmap as a JPEG.
 * Effects never stack, because every pass starts from the untouched picture texture.
 */
package com.garnobex.photopaintsketch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.Toast;

import com.garnobex.filters.*;
import com.imageprocessing.source.TextureSource;
import com.imageprocessing.target.TextureTarget;
import com.imageprocessing.util.TextureUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows the picture that StartScreen hands over (extras "path" and "orientation", the URI as
 * data), runs it through the effect that is tapped, adjusts that effect with the four SeekBars and
 * saves what is shown.
 */
public class EditActivity extends Activity implements TextureSource, TextureTarget, OnClickListener, OnSeekBarChangeListener {

	/**
	 * A button's index here is its tag and the number createFactory switches on, so an entry added
	 * or moved here must move there too.
	 */
	static final String[] EFFECT_NAMES = { "None", "Tone Sketch", "Soft Sketch", "Pencil", "Pencil Lines",
			"Sketch", "Detail Sketch", "Black Stroke", "Dark Lines", "Drawing Tool", "Edge Glow", "Gray",
			"Curve", "Toon", "Aqua Paint", "Brush", "Brushes", "Old Brush", "Old Style", "Blackboard",
			"Carbon", "Dollar", "Retro", "Lookup", "Contrast", "Saturation", "Soften", "Texture", "Emboss" };
	/** SeekBar ids in the order of the keys they set. */
	static final int[] SEEK_BAR_IDS = { R.id.levels, R.id.saturation, R.id.brightness, R.id.contrast };
	/**
	 * Parallel to SEEK_BAR_IDS: the same index pairs a SeekBar with the parameter key it sets.
	 */
	static final String[] SEEK_BAR_KEYS = { FilterFactory.levelsKey, FilterFactory.saturationKey,
			FilterFactory.brightnessKey, FilterFactory.contrastKey };

	ScreenConfig screenConfig = ScreenConfig.getInstance();
	ImageView imageView;
	/**
	 * GL texture of the unfiltered picture; every render starts from it.
	 */
	int pictureTexture;
	/**
	 * Null until the first effect button is tapped; SeekBar changes are ignored until then.
	 */
	FilterFactory factory;
	/**
	 * The bitmap on screen, either the loaded picture or the latest filter output, and what save
	 * writes.
	 */
	Bitmap shown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bitmap picture = loadPicture(getIntent().getStringExtra("path"), getIntent().getData(),
				getIntent().getIntExtra("orientation", 0));
		// Returning before setContentView means no views or listeners are set up for a picture
		// that failed.
		if (picture == null) {
			Toast.makeText(getApplicationContext(), "The picture could not be opened", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		setContentView(R.layout.edit);
		imageView = (ImageView) findViewById(R.id.image);
		pictureTexture = TextureUtils.loadTexture(picture);
		shown = picture;
		imageView.setImageBitmap(picture);

		LinearLayout effects = (LinearLayout) findViewById(R.id.effects);
		for (int i = 0; i < EFFECT_NAMES.length; i++) {
			Button button = new Button(this);
			button.setText(EFFECT_NAMES[i]);
			// The tag carries the effect number back to onClick.
			button.setTag(i);
			button.setOnClickListener(this);
			effects.addView(button);
		}
		for (int id : SEEK_BAR_IDS) {
			((SeekBar) findViewById(id)).setOnSeekBarChangeListener(this);
		}
		// Save shares onClick with the effect buttons and is told apart by its id.
		findViewById(R.id.save).setOnClickListener(this);
	}

	/**
	 * Reads the picture from path when that file can be read, else from uri, scaled down to fit
	 * the screen and turned by orientation degrees. Returns null when neither can be read.
	 */
	private Bitmap loadPicture(String path, Uri uri, int orientation) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// This pass reads only the size; BitmapFactory reports -1 for a stream it cannot read,
			// which the next check turns into null.
			options.inSampleSize = 1;
			decode(path, uri, options);
			if (options.outWidth <= 0 || options.outHeight <= 0) {
				return null;
			}
			// Doubles the sample size while both halved sides still exceed the screen: 4000 x 3000
			// on 720 x 1280 stops at 2, since 1000 x 750 would fall below the height, decoding
			// 2000 x 1500.
			while (options.outWidth / (options.inSampleSize * 2) > screenConfig.screenWidth
					&& options.outHeight / (options.inSampleSize * 2) > screenConfig.screenHeight) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			Bitmap bitmap = decode(path, uri, options);
			// Either no turn is asked for or the second decode failed; both are returned as they
			// are.
			if (bitmap == null || orientation == 0) {
				return bitmap;
			}
			Matrix matrix = new Matrix();
			matrix.postRotate(orientation);
			// The turned picture is a new Bitmap; true filters the pixels while turning.
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private Bitmap decode(String path, Uri uri, BitmapFactory.Options options) throws IOException {
		// A readable file at path wins, otherwise the content URI is opened; a new stream is
		// opened on every call because each decode consumes one and loadPicture decodes twice.
		InputStream in = path != null && new File(path).canRead() ? new FileInputStream(path)
				: getContentResolver().openInputStream(uri);
		try {
			return BitmapFactory.decodeStream(in, null, options);
		} finally {
			in.close();
		}
	}

	private FilterFactory createFactory(int effect) {
		// effect comes from a button tag; 0 and any number without a case give NoneFilterHolder.
		switch (effect) {
		case 1: return new ToneFactory(this);
		case 2: return new ToneDefaultFactory();
		case 3: return new PlainFactory(this);
		case 4: return new PencilFactory(this);
		case 5: return new SketchFactory(this);
		case 6: return new SketchDetailFactory(this);
		case 7: return new BlackStrokeFactory(this);
		case 8: return new DarkLinesFilterHolder(this);
		case 9: return new DrawingToolFilterHolder(this);
		case 10: return new EdgeFactory(this);
		case 11: return new GrayFactory(this);
		case 12: return new CurveFilterHolder(this);
		case 13: return new ToonFilterHolder();
		case 14: return new ArtFactory(this);
		case 15: return new BrushFilterHolder(this);
		case 16: return new BrushesFilterHolder(this);
		case 17: return new OldStyleFilterHolder(this);
		case 18: return new DefaultFilterHolder(this);
		case 19: return new BlackboardFilterHolder(this);
		case 20: return new CarbonFilterHolder(this);
		case 21: return new DollerFilterHolder(this);
		case 22: return new RetroFilterHolder(this);
		case 23: return new LookupFilterHolder(this);
		case 24: return new ContrastFactory(this);
		case 25: return new SaturationFactory(this);
		case 26: return new SoftenFactory(this);
		case 27: return new TextureFactory(this);
		case 28: return new EmbossFactory(this);
		default: return new NoneFilterHolder();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.save) {
			savePicture();
			return;
		}
		if (factory != null) {
			// The old filter is released before it is replaced, freeing the GL resources it holds,
			// such as ImageFilter's texture.
			factory.getFilter().release();
		}
		factory = createFactory((Integer) v.getTag());
		// Registering this activity as target is what routes the filter's output to render below.
		factory.getFilter().addTarget(this);
		applyEffect();
	}

	private void applyEffect() {
		// The source is always this activity with the untouched picture texture, and newData is
		// always true.
		factory.getFilter().render(pictureTexture, this, true);
	}

	/**
	 * The effect's output arrives here and is shown.
	 */
	@Override
	public void render(int texture, TextureSource source, boolean newData) {
		// The output texture is read back into a Bitmap that replaces shown, so save writes the
		// latest effect.
		shown = TextureUtils.getBitmap(texture);
		imageView.setImageBitmap(shown);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Ignored until an effect is chosen; fromUser is not checked, so changes made in code
		// apply too.
		if (factory == null) {
			return;
		}
		for (int i = 0; i < SEEK_BAR_IDS.length; i++) {
			if (seekBar.getId() == SEEK_BAR_IDS[i]) {
				// The raw progress is passed on; each filter maps it to its own range.
				factory.getFilter().setParameter(SEEK_BAR_KEYS[i], progress);
			}
		}
		// Renders again on every change, even for a SeekBar outside SEEK_BAR_IDS.
		applyEffect();
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	private void savePicture() {
		File folder = screenConfig.picturesFolder;
		// The name comes from the current time in milliseconds, so two saves within one
		// millisecond get the same name.
		File file = new File(folder, "PaintArt_" + System.currentTimeMillis() + ".jpg");
		try {
			// The result of mkdirs is not checked; a folder that cannot be made fails in
			// FileOutputStream and ends in the message below.
			folder.mkdirs();
			OutputStream out = new FileOutputStream(file);
			try {
				// JPEG at quality 95; the stream is closed even if compress throws.
				shown.compress(CompressFormat.JPEG, 95, out);
			} finally {
				out.close();
			}
			// Added at the front so the shared list stays newest first without reading the folder
			// again.
			screenConfig.savedPictures.add(0, file);
			Toast.makeText(getApplicationContext(), "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
		} catch (IOException e) {
			Toast.makeText(getApplicationContext(), "The picture could not be saved", Toast.LENGTH_SHORT).show();
		}
	}
}
