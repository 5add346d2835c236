/*
 * Robolectric tests that read filters' private fields by reflection to see where each parameter
 * key lands and with what value. field walks a dotted path of field names, searching each object's
 * class and then its superclasses, and value turns the result into a float. The tests cover
 * AdjustFilter's linear mapping, which keys each effect passes on to which inner filter, keys
 * reaching filters built in the constructor, the presets that holders and factories apply, and the
 * sharing of decoded textures through BitmapCache.
 */
package com.garnobex.filters;

import android.content.Context;

import com.dreams.utils.BitmapCache;
import com.garnobex.photopaintsketch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static com.garnobex.filters.FilterFactory.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class FilterParametersTest {
	Context context = RuntimeEnvironment.getApplication();

	/** The value at a dotted path of fields, such as "chain.brightness". */
	public static Object field(Object o, String path) throws Exception {
		// Each name is looked up from the current object's own class upward, so inherited private
		// fields are found; a name that no class declares ends in an exception once the
		// superclasses run out.
		for (String name : path.split("\\.")) {
			Class<?> c = o.getClass();
			while (true) {
				try {
					Field f = c.getDeclaredField(name);
					f.setAccessible(true);
					// The next name is looked up on this value, so every step but the last must be
					// non-null.
					o = f.get(o);
					break;
				} catch (NoSuchFieldException e) {
					c = c.getSuperclass();
				}
			}
		}
		return o;
	}

	public static float value(Object o, String path) throws Exception {
		// Any boxed number works, so int and float fields compare alike.
		return ((Number) field(o, path)).floatValue();
	}

	@Test
	public void adjustFilterMapsBrightnessSaturationAndContrastLinearly() throws Exception {
		AdjustFilter adjust = new AdjustFilter();
		// levelsKey leaves the other three alone, so they keep brightness 0, saturation 1 and
		// contrast 1.
		adjust.setParameter(levelsKey, 3);
		assertEquals(0f, value(adjust, "brightness"), 1e-6);
		assertEquals(1f, value(adjust, "saturation"), 1e-6);
		assertEquals(1f, value(adjust, "contrast"), 1e-6);
		adjust.setParameter(brightnessKey, 0);
		// 0 and 10 map to -0.3 and 0.3, so each step adds 0.06 and 5 gives 0.
		assertEquals(-0.3f, value(adjust, "brightness"), 1e-6);
		adjust.setParameter(brightnessKey, 10);
		assertEquals(0.3f, value(adjust, "brightness"), 1e-6);
		// Saturation 0 removes colour entirely.
		adjust.setParameter(saturationKey, 0);
		assertEquals(0f, value(adjust, "saturation"), 1e-6);
		adjust.setParameter(contrastKey, 7);
		// Contrast 7 gives 1.55.
		assertEquals(1.55f, value(adjust, "contrast"), 1e-6);
	}

	@Test
	public void effectsForwardSomeKeysAndIgnoreTheRest() throws Exception {
		Object[][] forwardAll = { { new BlackboardEffect(context), "adjustFilter" }, { new ToonEffect(), "adjustFilter" },
				{ new DollerEffect(context), "adjustFilter" }, { new CarbonEffect(context, R.drawable.carbontexture, 3), "adjustFilter" },
				{ new LookupFilter(context), "chain" }, { new SoftenFilter(context), "chain" }, { new TextureFilter(), "chain" },
				{ new SaturationFilter(), "chain" } };
		// Each of these passes saturation 4 on to the named inner filter as 0.4; the assertion
		// message names the class that failed.
		for (Object[] f : forwardAll) {
			((com.imageprocessing.filter.BaseFilter) f[0]).setParameter(saturationKey, 4);
			assertEquals(f[0].getClass().getName(), 0.4f, value(f[0], f[1] + ".saturation"), 1e-6);
		}

		ContrastFilter contrast = new ContrastFilter(context);
		contrast.setParameter(saturationKey, 4);
		contrast.setParameter(contrastKey, 0);
		// ContrastFilter ignores saturation, which stays 1, while contrast 0 becomes 0.5.
		assertEquals(1f, value(contrast, "chain.saturation"), 1e-6);
		assertEquals(0.5f, value(contrast, "chain.contrast"), 1e-6);

		RetroEffect retro = new RetroEffect(context);
		retro.setParameter(brightnessKey, 3);
		// Brightness and contrast both set radius: brightness 3 gives 8, and the later contrast 3
		// overwrites it with 3.
		assertEquals(8f, value(retro, "radius"), 1e-6);
		retro.setParameter(contrastKey, 3);
		assertEquals(3f, value(retro, "radius"), 1e-6);

		ToneCurveEffect curve = new ToneCurveEffect();
		curve.setParameter(contrastKey, 4);
		// On this effect contrastKey sets saturation, 4 giving 0.4, and leaves contrast at 1.
		assertEquals(0.4f, value(curve, "adjustFilter.saturation"), 1e-6);
		assertEquals(1f, value(curve, "adjustFilter.contrast"), 1e-6);
		curve.setParameter(levelsKey, 3);
		// levelsKey sets the blur size, 3 giving 0.003.
		assertEquals(0.003f, value(curve, "blurFilter.blurSize"), 1e-6);

		StrokeFilter stroke = new StrokeFilter(context, R.drawable.darklines, 1, typeSecond, false);
		stroke.setParameter(saturationKey, 5);
		assertEquals(0.5f, value(stroke, "levelFilter.saturation"), 1e-6);
		// Unchained, the filter sends saturation to levelFilter only, so chain keeps 1.
		assertEquals(1f, value(stroke, "chain.saturation"), 1e-6);

		EdgeGlowFilter edge = new EdgeGlowFilter(context);
		edge.setParameter(saturationKey, 5);
		assertEquals(0.5f, value(edge, "levelFilter.saturation"), 1e-6);

		SketchToneEffect tone = new SketchToneEffect(false);
		tone.setParameter(levelsKey, 2.7f);
		// A fractional 2.7 is accepted and gives radius 5.
		assertEquals(5f, value(tone, "edgeFilter.radius"), 1e-6);
		tone.setParameter(contrastKey, 9);
		// Contrast 9 sets the exposure to 1.3.
		assertEquals(1.3f, value(tone, "exposureFilter.exposure"), 1e-6);
	}

	@Test
	public void parametersReachTheFiltersAlreadyBuilt() throws Exception {
		// Built with the last argument true, the filter passes saturation to chain, unlike the
		// unchained one above.
		StrokeFilter chained = new StrokeFilter(context, R.drawable.drawingtool1, 2, typeThird, true);
		chained.setParameter(saturationKey, 5);
		assertEquals(0.5f, value(chained, "chain.saturation"), 1e-6);

		BrushFilter brush = new BrushFilter(context);
		brush.setParameter(saturationKey, 5);
		assertEquals(0.5f, value(brush, "levelFilter.saturation"), 1e-6);

		DetailSketchFilter sketch = new DetailSketchFilter(context, R.drawable.drawingtool1, 4);
		sketch.setParameter(saturationKey, 5);
		sketch.setParameter(levelsKey, 6);
		sketch.setParameter(brightnessKey, 8);
		sketch.setParameter(contrastKey, 3);
		assertEquals(0.5f, value(sketch, "gammaFilter.saturation"), 1e-6);
		// Each key reaches a different inner filter: levels 6 puts 9 in the third edge setting,
		// brightness 8 gives the second gray level 0.4 and contrast 3 a radius of 3.
		assertEquals(9f, ((float[]) field(sketch, "edgeFilter.settings"))[2], 1e-6);
		assertEquals(0.4f, ((float[]) field(sketch, "grayFilter.levels"))[1], 1e-6);
		assertEquals(3f, value(sketch, "contrastFilter.radius"), 1e-6);
	}

	@Test
	public void holdersPresetTheirFilters() throws Exception {
		// Read straight after construction, so these values come from the holders and factories,
		// not from any setParameter call.
		assertEquals(0.12f, value(new BlackboardFilterHolder(context).getFilter(), "adjustFilter.brightness"), 1e-6);
		Object curve = new CurveFilterHolder(context).getFilter();
		assertEquals(0.6f, value(curve, "exposureFilter.exposure"), 1e-6);
		assertEquals(0f, value(curve, "adjustFilter.brightness"), 1e-6);
		Object darkLines = new DarkLinesFilterHolder(context).getFilter();
		assertEquals(1.55f, value(darkLines, "chain.contrast"), 1e-6);
		assertEquals(0f, value(darkLines, "levelFilter.saturation"), 1e-6);
		Object pencil = new PencilFactory(context).getFilter();
		assertEquals(0.18f, value(pencil, "chain.brightness"), 1e-6);
		assertEquals(0.8f, value(new SaturationFactory(context).getFilter(), "chain.saturation"), 1e-6);
		// lineSize is compared through value, so an int field works with the float tolerance.
		assertEquals(9, value(new SketchDetailFactory(context).getFilter(), "lineSize"), 1e-6);
	}

	@Test
	public void eachTextureIsDecodedOnce() throws Exception {
		// The id must be absent first, so the later assertSame shows that the second constructor
		// reused the first one's decode rather than an older entry.
		assertNull(BitmapCache.getInstance().get(R.drawable.aquapaint));
		Object first = field(new ImageFilter(context, R.drawable.aquapaint, 1), "bitmap");
		// A different subclass and repeat count still get the same Bitmap, because the cache is
		// keyed by resource id alone.
		Object second = field(new HalftoneTileFilter(context, R.drawable.aquapaint, 2), "bitmap");
		assertNotNull(first);
		assertSame(first, second);
		assertSame(first, BitmapCache.getInstance().get(R.drawable.aquapaint));
	}
}
