// Stand-in for the Google Mobile Ads SDK's AdLoadCallback.
package com.google.android.gms.ads;

/**
 * No onAdFailedToLoad here, unlike the SDK's, so a load never reports failure.
 */
public abstract class AdLoadCallback<AdT> {
	public void onAdLoaded(AdT ad) {
	}
}
