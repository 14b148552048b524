/*
 * Tests the store, share, mail and purchase calls of JniMethods by popping the intents the
 * activity started from its Robolectric shadow. The purchase test runs against BillingClient,
 * whose payNextPurchase decides whether the next launch is paid.
 */
package com.evvolia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Pair;

import com.android.billingclient.api.BillingClient;
import com.bundled.sdk.SdkController;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class StoreTest extends GameTest {
	/**
	 * Pops the next started intent, or gives null when none was started.
	 */
	private Intent started() {
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * Checks that the intent is a chooser and returns the intent it wraps in EXTRA_INTENT.
	 */
	private Intent chosen() {
		Intent chooser = started();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
	}

	@Test
	public void goUpdateOpensTheStorePageAndCloses() {
		JniMethods.goUpdate(0, "com.example.puzzle");
		idle();
		Intent intent = started();
		assertEquals("market://details?id=com.example.puzzle", intent.getDataString());
		int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
		// Masking lets other flags be set as long as these two are.
		assertEquals(flags, intent.getFlags() & flags);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void goUpdateWithAttr7OpensNothingAndStillCloses() {
		// With 7 nothing is opened, yet the activity still finishes.
		JniMethods.goUpdate(7, "com.example.puzzle");
		idle();
		assertNull(started());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void goMarketAppLeavesTheGameRunning() {
		JniMethods.goMarketApp(5, "com.example.puzzle");
		idle();
		// Store code 5 is expected to open the product page on the samsungapps scheme.
		assertEquals("samsungapps://ProductDetail/com.example.puzzle", started().getDataString());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void goMarketAppRedirectsTheOldPackageToThisAppAndCountsRateUs() {
		JniMethods.goMarketApp(0, "com.evvolia.zumaking2");
		idle();
		// The old package in the request is swapped for this app's own package, and a RateUs event
		// is tracked.
		assertEquals("market://details?id=" + activity.getPackageName(), started().getDataString());
		List<Pair<String, Map<String, String>>> tracked = SdkController.getTrackedEvents();
		assertEquals("af_RateUs", tracked.get(tracked.size() - 1).first);
	}

	@Test
	public void studioPagesAreOpened() {
		JniMethods.goEvvolia(0);
		idle();
		assertEquals("market://search?q=samplestudio", started().getDataString());
		JniMethods.goGoogleEvvolia();
		idle();
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", started().getDataString());
	}

	@Test
	public void shareOffersTheStoreLinkInAChooser() {
		JniMethods.goshare(0);
		idle();
		// Peeks so the chooser stays queued for chosen() to pop.
		Intent chooser = shadowOf(activity).peekNextStartedActivity();
		assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent send = chosen();
		assertEquals("text/plain", send.getType());
		assertEquals("\n\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n",
				send.getStringExtra(Intent.EXTRA_TEXT));
		JniMethods.goshare(8);
		idle();
		// Store code 8 puts the Amazon link into the shared text instead.
		assertTrue(chosen().getStringExtra(Intent.EXTRA_TEXT).contains("amazon.com/gp/mas/dl/android?p=" + activity.getPackageName()));
	}

	@Test
	public void urlsAreViewedWithTheSupportPageReplaced() {
		JniMethods.openUrl("https://example.org/news");
		idle();
		assertEquals("https://example.org/news", started().getDataString());
		JniMethods.openUrl("https://evvolia.zendesk.com/hc/en-us");
		idle();
		// The support centre address is expected to be swapped for the studio's privacy page.
		assertEquals("https://policy.samplestudio.example/privacy.html", started().getDataString());
	}

	@Test
	public void mailChooserCarriesTheAddress() {
		JniMethods.kkoCSMailTo("help@example.org");
		idle();
		assertArrayEquals(new String[] {"help@example.org"}, chosen().getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void purchaseIsUnpaidUntilTheStorePaysAndIsConsumedOnConfirm() throws Exception {
		JniMethods.purchase("gem_pack", "player-1", 0);
		idle();
		// Unpaid: the client answers USER_CANCELED, so no receipt is kept.
		assertEquals("", JniMethods.getPayment());

		BillingClient.payNextPurchase();
		JniMethods.purchase("gem_pack", "player-1", 0);
		idle();
		JSONObject receipt = new JSONObject(JniMethods.getPayment());
		assertEquals("gem_pack", receipt.getString("productId"));
		// The receipt JSON carries the product id, the developer id passed as accountId, and the
		// token to consume.
		assertEquals("player-1", receipt.getString("accountId"));

		JniMethods.confirmPayment(0);
		idle();
		assertEquals("", JniMethods.getPayment());
		// Confirming clears the receipt at once; the consume answer 0 (OK) is logged later for the
		// issued token.
		assertTrue(logged("PaymentManager", "consumed " + receipt.getString("purchaseToken") + ": 0"));
	}
}
