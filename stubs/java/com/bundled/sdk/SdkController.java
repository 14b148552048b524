// Stand-in for the bundled attribution SDK's SdkController: records and logs each custom event
// with the parameters gathered for it.
package com.bundled.sdk;

import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SdkController {
	private static final Map<String, String> pending = new HashMap<>();
	private static final List<Pair<String, Map<String, String>>> tracked = new ArrayList<>();

	public static synchronized void addEventToMap(String key, String value) {
		pending.put(key, value);
	}

	public static synchronized void trackCustomEvent(String name) {
		tracked.add(Pair.create(name, (Map<String, String>) new HashMap<>(pending)));
		Log.d("SdkController", "event " + name + " " + pending);
		pending.clear();
	}

	public static synchronized List<Pair<String, Map<String, String>>> getTrackedEvents() {
		return new ArrayList<>(tracked);
	}
}
