/*
 * Forwards the ad SDK's load callback to a Handler as message 0, so the reaction runs wherever
 * that handler runs.
 */
package com.garnobex.photopaintsketch;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/**
 * Tells the screen that its banner has loaded: the message it sends makes the banner's bar
 * visible.
 */
public final class BannerAdListener extends AdListener {
	private final Handler handler;

	/**
	 * The context is not kept; only the handler is used.
	 */
	public BannerAdListener(Context context, Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onAdLoaded() {
		// Sent on every load callback; the handler has to recognise what value 0.
		handler.sendEmptyMessage(0);
	}
}
