/*
 * A process-wide map from drawable resource id to decoded Bitmap, reached through one shared
 * instance; callers look an id up and store a bitmap when it is missing.
 */
package com.dreams.utils;

import android.graphics.Bitmap;
import android.util.SparseArray;

/**
 * Decoded drawables kept for the life of the process, keyed by resource id, so that each texture
 * is decoded once however many filters use it.
 */
public final class BitmapCache {
	private static final BitmapCache instance = new BitmapCache();
	private final SparseArray<Bitmap> bitmaps = new SparseArray<Bitmap>();

	public static BitmapCache getInstance() {
		return instance;
	}

	/**
	 * Returns null for an id never stored; entries are never removed, so a stored bitmap lives as
	 * long as the process.
	 */
	public synchronized Bitmap get(int resId) {
		return bitmaps.get(resId);
	}

	/**
	 * Synchronized with get because SparseArray does no locking of its own; putting an id again
	 * replaces its bitmap.
	 */
	public synchronized void put(int resId, Bitmap bitmap) {
		bitmaps.put(resId, bitmap);
	}
}
