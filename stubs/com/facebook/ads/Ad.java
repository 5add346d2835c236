/*
 * Stand-in for the Facebook interstitial SDK (an ad service, not rebuilt here).
 */
package com.facebook.ads;

/**
 * Declares nothing; Facebook's Ad interface declares loadAd and destroy.
 */
public interface Ad {
}
