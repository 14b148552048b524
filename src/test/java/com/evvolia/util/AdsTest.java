/*
 * Drives the ad calls of JniMethods the way the native game does and runs the queued UI work with
 * idle(). It then inspects the AdView children of the activity's content view for size, gravity,
 * visibility and logged loads. The screen height qualifier on each test decides which banner size
 * is expected to fit.
 */
package com.evvolia.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends GameTest {
	/**
	 * Only direct children of android.R.id.content count, which is where addContentView places the
	 * ad views.
	 */
	private List<AdView> adViews() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		List<AdView> ads = new ArrayList<>();
		for (int i = 0; i < content.getChildCount(); i++) {
			if (content.getChildAt(i) instanceof AdView)
				ads.add((AdView) content.getChildAt(i));
		}
		return ads;
	}

	private AdView onlyAd() {
		List<AdView> ads = adViews();
		assertEquals(1, ads.size());
		return ads.get(0);
	}

	/**
	 * At 900dp tall the smart banner is expected. The next test uses 800dp and gets the standard
	 * size, and the default height gets no banner.
	 */
	@Test
	@Config(qualifiers = "h900dp")
	public void bannerIsLaidAtTopCentreShownAndHidden() {
		JniMethods.createAd();
		idle();
		AdView banner = onlyAd();
		assertSame(AdSize.SMART_BANNER, banner.getAdSize());
		assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.TOP, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		// The load is logged at creation because bidding finished during start-up.
		assertTrue(logged("AdView", "loaded banner for " + JniMethods.AdId));
		assertEquals(View.GONE, banner.getVisibility());
		JniMethods.showAd(0);
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		JniMethods.hideAd();
		idle();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	@Config(qualifiers = "h800dp")
	public void bannerFallsBackToStandardSizeWhereSmartDoesNotFit() {
		JniMethods.createAd();
		idle();
		assertSame(AdSize.BANNER, onlyAd().getAdSize());
	}

	@Test
	public void noBannerWhereNeitherSizeFits() {
		JniMethods.createAd();
		JniMethods.showAd(0);
		idle();
		assertTrue(adViews().isEmpty());
	}

	@Test
	public void middleAdIsShownAndHidden() {
		JniMethods.createMidAd();
		idle();
		AdView middle = onlyAd();
		assertSame(AdSize.MEDIUM_RECTANGLE, middle.getAdSize());
		assertEquals(View.GONE, middle.getVisibility());
		assertEquals(0, JniMethods.showMidAd(3));
		idle();
		assertEquals(View.VISIBLE, middle.getVisibility());
		JniMethods.hideMidAd();
		idle();
		assertEquals(View.GONE, middle.getVisibility());
	}

	@Test
	public void fullAdIsShownOnceLoadedAndTheNextIsLoaded() {
		String shown = "shown for " + JniMethods.FullAdID;
		JniMethods.showFullAd();
		idle();
		// Nothing is shown before createFullAD, since no interstitial has been loaded.
		assertFalse(logged("InterstitialAd", shown));
		JniMethods.createFullAD();
		idle();
		// Clears the log so the shown and loaded lines can only come from the second show.
		ShadowLog.clear();
		JniMethods.showFullAd();
		idle();
		assertTrue(logged("InterstitialAd", shown));
		assertTrue(logged("InterstitialAd", "loaded for " + JniMethods.FullAdID));
	}

	@Test
	public void adsCreatedBeforeBiddingLoadWhenItCompletes() {
		// A fresh wrapper whose bidding flag is still false, unlike the one made at start-up.
		EvvoliaAdMob admob = new EvvoliaAdMob(activity);
		ShadowLog.clear();
		admob.createMiddleAd(AdSize.MEDIUM_RECTANGLE, Gravity.CENTER, "early");
		idle();
		assertFalse(logged("AdView", "loaded banner for early"));
		admob.setOpenBiddingComplete();
		// No idle() here: the test thread is the main thread, so runOnUiThread runs the loads at
		// once.
		assertTrue(logged("AdView", "loaded banner for early"));
	}
}
