/*
 * Stand-in for the Google banner SDK (an ad service, not rebuilt here): a banner size in dp; the
 * stand-in gives the smart banner the standard banner size.
 */
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
