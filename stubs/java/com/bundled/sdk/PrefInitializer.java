// Stand-in for the bundled attribution SDK's PrefInitializer: records and logs each refresh asked.
package com.bundled.sdk;

import android.util.Log;

public final class PrefInitializer {
	private static int updates;

	public static synchronized void updatePreferences() {
		updates++;
		Log.d("PrefInitializer", "preferences refresh " + updates);
	}

	public static synchronized int getUpdateCount() {
		return updates;
	}
}
