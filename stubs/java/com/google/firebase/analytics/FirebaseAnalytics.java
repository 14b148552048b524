// Stand-in for Firebase Analytics: in place of sending, it keeps and logs what it is given.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
	private static final String TAG = "FirebaseAnalytics";
	private static FirebaseAnalytics instance;

	private String currentScreen;
	private final List<Pair<String, Bundle>> events = new ArrayList<>();
	private final Map<String, String> userProperties = new HashMap<>();

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new FirebaseAnalytics();
			Log.d(TAG, "instance created");
		}
		return instance;
	}

	/**
	 * Ignores the activity and screenClassOverride, and unlike Firebase it does not have to be
	 * called on the main thread.
	 */
	public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
		currentScreen = screenName;
		Log.d(TAG, "screen " + screenName);
	}

	/**
	 * Keeps any name and params without checks, unlike Firebase, which drops events with invalid
	 * names.
	 */
	public void logEvent(String name, Bundle params) {
		events.add(Pair.create(name, params));
		Log.d(TAG, "event " + name + " " + params);
	}

	public void setUserProperty(String name, String value) {
		userProperties.put(name, value);
		Log.d(TAG, "user property " + name + "=" + value);
	}

	public String getCurrentScreen() {
		return currentScreen;
	}

	public List<Pair<String, Bundle>> getEvents() {
		return events;
	}

	public Map<String, String> getUserProperties() {
		return userProperties;
	}
}
