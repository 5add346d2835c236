/*
 * Stand-in for the Google banner SDK (an ad service, not rebuilt here): an ad request and its
 * builder.
 */
package com.google.android.gms.ads;

public final class c_2 {

	public static final class a_2 {
		public c_2 a() {
			return new c_2();
		}
	}
}
