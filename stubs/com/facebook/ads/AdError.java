/*
 * Stand-in for the Facebook interstitial SDK (an ad service, not rebuilt here): the stand-in
 * never fails, so no error is ever made.
 */
package com.facebook.ads;

/**
 * Empty, unlike Facebook's AdError, which carries getErrorCode and getErrorMessage.
 */
public class AdError {
}
