/*
 * Decodes the bundled asset lookup.png into a Bitmap, throwing IOException when the asset cannot
 * be opened.
 */
package com.garnobex.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the lookup table that LookupFilter maps colours through.
 */
public final class AssetLoader {

	public static Bitmap load(Context context) throws IOException {
		InputStream in = context.getAssets().open("lookup.png");
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}
}
