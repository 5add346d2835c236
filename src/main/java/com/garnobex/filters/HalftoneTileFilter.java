/*
 * Draws the incoming image as a halftone built from a tile texture whose four quadrants stand for
 * four luminance bands, repeated tileCount times per axis. The constructor decodes the tile bitmap
 * or reuses the BitmapCache entry for its resource id. render registers the source and this filter
 * as inputs 0 and 1, redoing this when the source changes, and uploads the bitmap to a GL texture
 * on first use. release deletes that texture.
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

public final class HalftoneTileFilter extends MultiInputFilter {
	float scaling;
    private Bitmap bitmap;
    private int textureId;
	public HalftoneTileFilter(final Context context, final int resId, final int tileCount) {
		super(2);
		final Options options = new Options();
        options.inScaled = false;
        // 设定位图的颜色格式为RGB_565，RGB_565使用16位存储一个像素，相较于
        // ARGB_8888使用32位存储一个像素来说要少用一半的内存空间。
        options.inPreferredConfig = Config.RGB_565;
		bitmap = BitmapCache.getInstance().get(resId);
		if (bitmap == null) {
			bitmap  = BitmapFactory.decodeResource(context.getResources(), resId, options);
			BitmapCache.getInstance().put(resId,bitmap);
		}
		// Kept as a float so the shader constant is written with a decimal point; for example,
		// tileCount 2 becomes 2.0.
		scaling = tileCount;
	}

	@Override
	public void release() {
		super.release();
        // Zeroing the id lets a later render upload the bitmap again.
        if (textureId != 0) {
            int[] textures = new int[1];
            textures[0] = textureId;
            GLES20.glDeleteTextures(1, textures, 0);
            textureId = 0;
        }
	}

	// Picks one of the four quadrants of the tile texture by the luminance of the source pixel.
	@Override
	protected String getFragmentShader() {
		// modi maps each coordinate into 0 to 0.5; with scaling 2, x = 0.7 gives mod(0.7, 0.5) =
		// 0.2, times 2/2 = 0.2. Gray above 0.75 reads offset (0,0), 0.5 to 0.75 adds (0.5,0), 0.25
		// to 0.5 adds (0,0.5), and the rest adds (0.5,0.5).
		return "precision highp float;\n" +
				"uniform sampler2D u_Texture0;\n" +
				"uniform sampler2D u_Texture1;\n" +
				"uniform sampler2D u_Texture2;\n" +
				"varying vec2 v_TexCoord;\n" +
				"const float scaling =" + scaling + ";\n" +
				"const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
				"void main()\n" +
				"{\n" +
				"vec3 color;\n" +
				"vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n" +
				"float gray = dot(sample4, W);\n" +
				"vec2 modi = mod(vec2(v_TexCoord.x, v_TexCoord.y), vec2(1.0/scaling))*scaling/2.0;\n" +
				"if(gray > 0.75)\n" +
				"color= texture2D(u_Texture1, modi).rgb;\n" +
				"else if (gray > 0.50)\n" +
				"color= texture2D(u_Texture1, modi + vec2(0.5, 0.0)).rgb;\n" +
				"else if (gray > 0.25)\n" +
				"color= texture2D(u_Texture1, modi + vec2(0.0, 0.5)).rgb;\n" +
				"else\n" +
				"color= texture2D(u_Texture1, modi + vec2(0.5, 0.5)).rgb;\n" +
				"gl_FragColor = vec4(color, 1.0);\n" +
				"}\n";
	}

	@Override
	public void render(int textureId0, TextureSource texture_src, boolean set_clear_anyway) {
		// Input 0 is the incoming image, input 1 is this filter's own tile texture.
		if (inputs.size() < 2 || !texture_src.equals(inputs.get(0))) {
        	clearInputs();
        	registerInput(texture_src, 0);
        	registerInput(this, 1);
    	}
		if (textureId == 0) {
            textureId = TextureUtils.loadTexture(bitmap);
		}
		super.render(textureId, this, set_clear_anyway);
		super.render(textureId0, texture_src, set_clear_anyway);
	}
}
