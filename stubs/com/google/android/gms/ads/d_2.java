/*
 * Stand-in for the Google banner SDK (an ad service, not rebuilt here): a banner size in dp.
 */
package com.google.android.gms.ads;

public final class d_2 {
	public static final d_2 g = new d_2(320, 50);

	final int width;
	final int height;

	private d_2(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
