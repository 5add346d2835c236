/*
 * Stand-in for the Google banner SDK (an ad service, not rebuilt here): a plain banner of the
 * given size that reports loaded to its listener as soon as it is asked to load.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class e_2 extends TextView {
	private String adUnitId;
	private AdListener listener;

	public e_2(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.DKGRAY);
		setTextColor(Color.WHITE);
	}

	public void a(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void a(d_2 size) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (size.width * density));
		setMinimumHeight((int) (size.height * density));
	}

	public void a(AdListener listener) {
		this.listener = listener;
	}

	public void a(c_2 request) {
		setText("Ad " + adUnitId);
		if (listener != null) {
			listener.onAdLoaded();
		}
	}
}
