// Stand-in for the Google Mobile Ads SDK's RewardedAd: a load answers on the main thread with an
// ad for the unit.
package com.google.android.gms.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

/**
 * No show method, unlike the SDK's, so no reward can be earned.
 */
public class RewardedAd {
	public static void load(Context context, final String adUnitId, AdRequest request, final RewardedAdLoadCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override public void run() {
				Log.d("RewardedAd", "loaded for " + adUnitId);
				callback.onAdLoaded(new RewardedAd());
			} });
	}
}
