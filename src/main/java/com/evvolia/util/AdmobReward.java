/*
 * Loads one rewarded ad for a fixed unit id when told bidding is complete and keeps the loaded ad
 * in rewardedAd. Each call starts a new load, and a load that never succeeds leaves the field as
 * it was.
 */
package com.evvolia.util;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdmobReward {
	private final Activity activity;
	private final String unitId;
	private RewardedAd rewardedAd;

	public AdmobReward(Activity activity, String unitId) {
		this.activity = activity;
		this.unitId = unitId;
	}

	// Loads the rewarded ad once bidding is ready, and keeps it.
	public void setOpenBiddingComplete() {
		Log.d("AdmobReward", "open bidding complete");
		RewardedAd.load(activity, unitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
			@Override
			public void onAdLoaded(RewardedAd ad) {
				rewardedAd = ad;
			}
		});
	}
}
