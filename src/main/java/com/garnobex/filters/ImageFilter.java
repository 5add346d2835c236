/*
 * Base for the texture effects: a filter with two inputs whose second input is itself, supplying a
 * decoded drawable as a GL texture. The constructor decodes or reuses the bitmap, the first render
 * uploads it, and every render makes sure the inputs are registered, then passes its own texture
 * and after it the picture. Subclasses replace only the shader text after HEAD, while u_Repeat
 * reaches the shader through onInitLocations and then uploadUniforms. release frees the GL texture
 * so a later render uploads it again.
 */
package com.garnobex.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.opengl.GLES20;

import com.dreams.utils.BitmapCache;
import com.imageprocessing.filter.MultiInputFilter;
import com.imageprocessing.source.TextureSource;
import com.imageprocessing.util.TextureUtils;

/**
 * Two-input filter: the drawable resId, tiled repeat times across the picture, is multiplied over
 * it. The subclasses keep the tiling and change only how the texture meets the picture. The
 * decoded bitmap is shared across instances through BitmapCache, keyed by resource id.
 */
public class ImageFilter extends MultiInputFilter {
	/**
	 * Shader text up to the blend: picture is the incoming pixel, paper the tiled texture pixel
	 * and gray the picture's luminance.
	 */
	static final String HEAD = "precision mediump float;\n"
			+ "uniform sampler2D u_Texture0;\n"
			+ "uniform sampler2D u_Texture1;\n"
			+ "uniform float u_Repeat;\n"
			+ "varying vec2 v_TexCoord;\n"
			+ "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
			+ "void main(){\n"
			+ "  vec4 picture = texture2D(u_Texture0, v_TexCoord);\n"
			+ "  vec3 paper = texture2D(u_Texture1, fract(v_TexCoord * u_Repeat)).rgb;\n"
			+ "  float gray = dot(picture.rgb, W);\n";
	/**
	 * Shared through BitmapCache with every other instance built from the same resource id; it
	 * belongs to the cache and is never recycled here.
	 */
	private final Bitmap bitmap;
	private final float repeat;
	/**
	 * GL name of the uploaded bitmap; 0 means not uploaded yet or released, which render and
	 * release both test.
	 */
	private int textureId;
	/**
	 * Filled in onInitLocations and used by every uploadUniforms.
	 */
	private int repeatLocation;

	public ImageFilter(Context context, int resId, int repeat) {
		super(2);
		Options options = new Options();
		// inScaled off keeps the drawable at its pixel size whatever the screen density, and
		// RGB_565 uses two bytes per pixel with no alpha.
		options.inScaled = false;
		options.inPreferredConfig = Config.RGB_565;
		// The first filter for a resource id decodes it; later ones, of any subclass, reuse the
		// same Bitmap.
		Bitmap cached = BitmapCache.getInstance().get(resId);
		if (cached == null) {
			cached = BitmapFactory.decodeResource(context.getResources(), resId, options);
			BitmapCache.getInstance().put(resId, cached);
		}
		bitmap = cached;
		// The int becomes the float uniform; 3 tiles the texture three times along each axis
		// because the shader wraps v_TexCoord * 3 with fract.
		this.repeat = repeat;
	}

	@Override
	public void release() {
		super.release();
		// The bitmap stays in BitmapCache; only the GL copy is freed, and zeroing the id makes a
		// later render upload it afresh instead of using a deleted name.
		if (textureId != 0) {
			GLES20.glDeleteTextures(1, new int[] { textureId }, 0);
			textureId = 0;
		}
	}

	@Override
	protected String getFragmentShader() {
		return HEAD
				+ "  gl_FragColor = vec4(picture.rgb * paper, picture.a);\n"
				+ "}\n";
	}

	@Override
	protected void onInitLocations() {
		super.onInitLocations();
		// Runs after the superclass's own lookups and keeps the u_Repeat location for
		// uploadUniforms.
		repeatLocation = GLES20.glGetUniformLocation(programHandle, "u_Repeat");
	}

	@Override
	protected void uploadUniforms() {
		super.uploadUniforms();
		// Uploaded on every pass, though repeat is fixed at construction.
		GLES20.glUniform1f(repeatLocation, repeat);
	}

	@Override
	public void render(int textureId0, TextureSource source, boolean newData) {
		// Input 0 is the incoming picture, input 1 this filter's own texture.
		if (inputs.size() < 2 || !source.equals(inputs.get(0))) {
			clearInputs();
			registerInput(source, 0);
			registerInput(this, 1);
		}
		// Uploaded lazily here, so the GL call happens while a render runs rather than at
		// construction.
		if (textureId == 0) {
			textureId = TextureUtils.loadTexture(bitmap);
		}
		// Its own texture goes in first, tagged with itself as source, then the picture with its
		// source; both carry the same newData flag.
		super.render(textureId, this, newData);
		super.render(textureId0, source, newData);
	}
}
