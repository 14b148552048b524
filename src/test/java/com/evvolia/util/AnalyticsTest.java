/*
 * Checks that JniMethods hands screen names, events and user properties to FirebaseAnalytics and
 * the bundled SDK, reading back what those classes recorded.
 */
package com.evvolia.util;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.util.Pair;

import com.bundled.sdk.PrefInitializer;
import com.bundled.sdk.SdkController;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class AnalyticsTest extends GameTest {
	private FirebaseAnalytics firebase() {
		return FirebaseAnalytics.getInstance(activity);
	}

	@Test
	public void screenNameReachesFirebaseAndTheBundledSdk() {
		// Counts are compared with this baseline rather than with zero.
		int refreshes = PrefInitializer.getUpdateCount();
		JniMethods.sendScreenname("MAIN_MENU");
		idle();
		assertEquals("MAIN_MENU", firebase().getCurrentScreen());
		List<Pair<String, Map<String, String>>> tracked = SdkController.getTrackedEvents();
		Pair<String, Map<String, String>> event = tracked.get(tracked.size() - 1);
		// The SDK event name is the screen name prefixed with af_.
		assertEquals("af_MAIN_MENU", event.first);
		assertEquals("MAIN_MENU", event.second.get("screenName"));
		assertEquals(refreshes, PrefInitializer.getUpdateCount());

		JniMethods.sendScreenname("PLAY_STAGE");
		// PLAY_STAGE, unlike MAIN_MENU, is expected to refresh once, without waiting for idle().
		assertEquals(refreshes + 1, PrefInitializer.getUpdateCount());
	}

	@Test
	public void analyticsEventSendsCountsAsLongsAndSkipsEntriesWithoutKey() {
		// Three entries: 12 is expected as a long and Tiger as a string, while the entry with no
		// key is dropped, which leaves two.
		JniMethods.sendAnalytics("stage_clear", "{\"params\":[{\"key\":\"stage_level\",\"value\":\"12\"},"
				+ "{\"key\":\"character\",\"value\":\"Tiger\"},{\"value\":\"lost\"}]}");
		idle();
		List<Pair<String, Bundle>> events = firebase().getEvents();
		Pair<String, Bundle> event = events.get(events.size() - 1);
		assertEquals("stage_clear", event.first);
		assertEquals(12L, event.second.get("stage_level"));
		assertEquals("Tiger", event.second.get("character"));
		assertEquals(2, event.second.size());
	}

	@Test
	public void userPropertyReachesFirebase() {
		JniMethods.sendUserProperty("favorite_character", "Tiger");
		idle();
		assertEquals("Tiger", firebase().getUserProperties().get("favorite_character"));
	}
}
