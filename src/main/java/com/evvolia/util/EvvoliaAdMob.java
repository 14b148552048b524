/*
 * Each public method posts its work with runOnUiThread, so biddingComplete, the two views and the
 * interstitial's unit id are read and set in the order the game called. Views are added to the
 * content frame hidden and are loaded at once if bidding is done; otherwise setOpenBiddingComplete
 * loads whatever was created earlier. The interstitial loads as soon as both its unit id and
 * bidding are in place, and loads again after each show.
 */
package com.evvolia.util;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The banner, middle and full-screen ads laid over the game. The native game calls in from its
 * own thread, so every view change runs on the UI thread. Ads created before bidding is complete
 * are loaded when it is.
 */
public class EvvoliaAdMob {
	private static final String TAG = "EvvoliaAdMob";
	private final Activity activity;
	private boolean biddingComplete = false;
	private AdView bannerView;
	private AdView middleView;
	private String fullUnitId;
	private InterstitialAd fullAd;

	public EvvoliaAdMob(Activity activity) {
		this.activity = activity;
	}

	public void setOpenBiddingComplete() {
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				biddingComplete = true;
				Log.d(TAG, "open bidding complete");
				if (bannerView != null)
					bannerView.loadAd(new AdRequest.Builder().build());
				if (middleView != null)
					middleView.loadAd(new AdRequest.Builder().build());
				if (fullUnitId != null)
					loadFullAd();
			} });
	}

	// width and height are the design area that the game keeps for the banner.
	public void createBannerAd(final AdSize size, final int gravity, final String unitId, final int width, final int height) {
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				// Tries the requested size first, then the standard banner. When neither fits the
				// design area no view is added and bannerView keeps its old value, so show calls
				// do nothing.
				if (JniMethods.canSmartBanner(activity, width, height)) {
					bannerView = addAdView(size, gravity, unitId);
				} else if (JniMethods.canBanner(activity, width, height)) {
					bannerView = addAdView(AdSize.BANNER, gravity, unitId);
				}
			} });
	}

	public void bannerOnlyView(final boolean show) {
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				showView(bannerView, show);
			} });
	}

	public void createMiddleAd(final AdSize size, final int gravity, final String unitId) {
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				middleView = addAdView(size, gravity, unitId);
			} });
	}

	public void middleOnlyView(final boolean show) {
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				showView(middleView, show);
			} });
	}

	public void createFullAd(final String unitId) {
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				fullUnitId = unitId;
				if (biddingComplete)
					loadFullAd();
			} });
	}

	// Shows the loaded interstitial, if there is one, and loads the next.
	public void fullOnlyView() {
		activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				// With no interstitial loaded yet, the call does nothing and starts no load.
				if (fullAd != null) {
					fullAd.show(activity);
					// Cleared before the next load so the shown ad is not shown again; onAdLoaded
					// fills the field once a new ad arrives.
					fullAd = null;
					loadFullAd();
				}
			} });
	}

	private void loadFullAd() {
		// Uses fullUnitId, which both callers set or check first; only a successful load changes
		// fullAd.
		InterstitialAd.load(activity, fullUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
			@Override
			public void onAdLoaded(InterstitialAd ad) {
				fullAd = ad;
			}
		});
	}

	private AdView addAdView(AdSize size, int gravity, String unitId) {
		AdView adView = new AdView(activity);
		adView.setAdSize(size);
		adView.setAdUnitId(unitId);
		// Stays hidden until bannerOnlyView or middleOnlyView asks to show it.
		adView.setVisibility(View.GONE);
		activity.addContentView(adView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
		// Before bidding, the view waits unloaded for setOpenBiddingComplete.
		if (biddingComplete)
			adView.loadAd(new AdRequest.Builder().build());
		return adView;
	}

	private static void showView(AdView adView, boolean show) {
		if (adView != null)
			adView.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
