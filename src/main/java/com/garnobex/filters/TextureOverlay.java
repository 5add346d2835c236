/*
 * A two-input shader filter that thresholds the luminance of the background texture. Pixels with
 * gray above 0.20 become white, those at 0.05 or below become black, and the mid-tones are blended
 * with a patch of the drawingtool1 texture. The bitmap is decoded once and shared through
 * BitmapCache, uploaded to GL on the first render, and its texture is deleted in release.
 */
package com.garnobex.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;

import com.dreams.utils.BitmapCache;
import com.garnobex.photopaintsketch.R;
import com.imageprocessing.util.TextureUtils;
import com.imageprocessing.source.TextureSource;

public final class TextureOverlay extends com.imageprocessing.filter.MultiInputFilter {
	/**
	 * A value of 0 means no GL texture has been uploaded yet.
	 */
	private int textureId;
    private Bitmap bitmap;

	public TextureOverlay(Context context) {
        super(2);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // These options apply only on a cache miss. inScaled false keeps the resource's pixel size
        // regardless of screen density, and RGB_565 uses 2 bytes per pixel with no alpha.
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        
        // The cache is keyed by resource id, so other holders of the cache may share this bitmap;
        // release deletes only the GL texture, not the bitmap.
        this.bitmap = BitmapCache.getInstance().get(R.drawable.drawingtool1);
        if (this.bitmap == null) {
            this.bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.drawingtool1, options);
            BitmapCache.getInstance().put(R.drawable.drawingtool1, this.bitmap);
        }
    }

    @Override
    public final void release() {
        super.release();
        if (textureId != 0) {
            int[] textures = new int[1];
            textures[0] = textureId;
            GLES20.glDeleteTextures(1, textures, 0);
            // Resetting to 0 lets a later render upload the bitmap again.
            textureId = 0;
        }
    }

    @Override
    protected final String getFragmentShader() {
        // u_Texture1 is sampled at coord/2 + 0.5, so only the quadrant from 0.5 to 1.0 is used and
        // it appears enlarged twice. For example, gray 0.1 takes the middle branch: color1 = (0.1,
        // 0.1, 0.1, 0.8) is combined with the opaque texture color, and the else arm forces pure
        // black at or below 0.05.
        return "precision mediump float;\n" 
                + "uniform sampler2D u_Texture0;\n"
            	+ "uniform sampler2D u_Texture1;\n"
            	+ "uniform sampler2D u_Texture2;\n" 
            	+ "varying vec2 v_TexCoord;\n"
            	+ "const vec3 W = vec3(0.2125, 0.7154, 0.0721);\n"
            	+ "void main()\n" 
            	+ "{\n"
            	+ "vec3 color;\n" 
            	+ "vec3 sample4 = texture2D(u_Texture0, vec2(v_TexCoord.x, v_TexCoord.y)).rgb;\n"
            	+ "float gray = dot(sample4, W);\n"
            	+ "if (gray > 0.20)\n" 
            	+ "color= vec3(1.0);\n"
            	+ "else if (gray > 0.05){\n" 
            	+ "color= texture2D(u_Texture1, vec2(v_TexCoord.x/2.0 + 0.5, v_TexCoord.y/2.0  + 0.5)).rgb;\n"
            	+ "vec4 color2;\n" 
            	+ "vec4 color1;\n" 
            	+ "color2= vec4(color, 1.0);\n"
            	+ "color1 = vec4(1.0*gray, 1.0*gray, 1.0*gray, 0.8);\n"
            	+ "color = (color1 * (color2.a * (color1 / color1.a) + (2.0 * color2 * (1.0 - (color1 / color1.a)))) + color2" +
                                    " * (1.0 - color1.a) + color1 * (1.0 - color2.a)).rgb;}\n"
            	+ "else\n" 
            	+ "color = vec3(0.0);\n"            	
            	+ "gl_FragColor = vec4(color, 1.0);\n" 
            	+ "}\n";
    }

    @Override
    public final void render(int tex0, TextureSource bgTexture, boolean flip) {
    	// Inputs are rebuilt only when fewer than two are registered or the background source has
    	// changed. This filter is registered as input 1, the source for the overlay texture.
    	if (super.inputs.size() < 2 || !bgTexture.equals(super.inputs.get(0))) {
            clearInputs();
            registerInput(bgTexture, 0);
            registerInput(this, 1);
        }
    	
    	if (this.textureId == 0) {
            // The upload waits until render, where GLES calls are made, and happens once until
            // release clears the id.
            this.textureId = TextureUtils.loadTexture(this.bitmap);
        }
        
    	// The overlay texture is submitted first under this as its source, then the incoming tex0
    	// under bgTexture.
    	super.render(this.textureId, this, flip);
        super.render(tex0, bgTexture, flip);
    }
}
