/*
 * Stand-in for the Google banner SDK (an ad service, not rebuilt here): what a banner tells its
 * listener.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	/**
	 * Only onAdLoaded; Google's AdListener also has failure, open and close callbacks.
	 */
	public void onAdLoaded() {
	}
}
