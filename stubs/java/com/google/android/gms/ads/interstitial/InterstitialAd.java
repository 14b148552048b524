// Stand-in for the Google Mobile Ads SDK's InterstitialAd: a load answers on the main thread with
// an ad for the unit, and show logs.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
	private final String adUnitId;

	private InterstitialAd(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public static void load(Context context, final String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override public void run() {
				Log.d("InterstitialAd", "loaded for " + adUnitId);
				callback.onAdLoaded(new InterstitialAd(adUnitId));
			} });
	}

	/**
	 * Only logs, where the SDK's shows the ad full screen.
	 */
	public void show(Activity activity) {
		Log.d("InterstitialAd", "shown for " + adUnitId);
	}
}
