package com.evvolia.util;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appdroidshooter.marblelover.MainActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as it starts for real; each test then calls JniMethods as the native game does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected MainActivity activity;

	@Before
	public void startGame() {
		// Cleared first, so logged() only sees what this start and the test write.
		ShadowLog.clear();
		// setup() runs onCreate, so JniMethods is set up as in the app.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// This runs the UI-thread work posted during start, such as bidding completion.
		idle();
	}

	/**
	 * The main looper is paused, so posted runnables run only when this is called.
	 */
	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static boolean logged(String tag, String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(message))
				return true;
		}
		return false;
	}
}
