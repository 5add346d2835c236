/*
 * Stand-in for the Google banner SDK (an ad service, not rebuilt here): a plain banner of the
 * given size that reports loaded to its listener as soon as it is asked to load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
	private String adUnitId;
	private AdListener listener;

	public AdView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize size) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (size.width * density));
		setMinimumHeight((int) (size.height * density));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * No check that size and unit ID are set; Google's AdView throws IllegalStateException without
	 * them.
	 */
	public void loadAd(AdRequest request) {
		setText("Ad " + adUnitId);
		if (listener != null) {
			listener.onAdLoaded();
		}
	}
}
