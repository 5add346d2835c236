/*
 * Stand-in for the Facebook interstitial SDK (an ad service, not rebuilt here): loading finishes
 * on the main thread's next turn, and showing reports the ad displayed and its impression.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private final String placementId;
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
		this.placementId = placementId;
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Never fails; Facebook's SDK fetches the ad remotely and can report onError.
	 */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onAdLoaded(InterstitialAd.this);
			}
		});
	}

	public boolean show() {
		listener.onInterstitialDisplayed(this);
		listener.onLoggingImpression(this);
		return true;
	}
}
