/*
 * Stand-in for the GL filter pipeline library (a renderer, not rebuilt here): a texture is the
 * Bitmap itself, held in memory under its id.
 */
package com.imageprocessing.util;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public final class TextureUtils {
	private static final Map<Integer, Bitmap> textures = new HashMap<Integer, Bitmap>();
	private static int lastId;

	public static synchronized int loadTexture(Bitmap bitmap) {
		textures.put(++lastId, bitmap);
		return lastId;
	}

	public static synchronized Bitmap getBitmap(int texture) {
		return textures.get(texture);
	}
}
