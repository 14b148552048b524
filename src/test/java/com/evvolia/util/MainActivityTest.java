/*
 * Checks what MainActivity's start leaves behind, through the shared activity and log lines, and
 * that JniMethods can continue the game and close the activity.
 */
package com.evvolia.util;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MainActivityTest extends GameTest {
	@Test
	public void startSetsUpFirebaseAndBothAdWrappers() {
		assertSame(activity, JniMethods.activity);
		assertTrue(logged("JniMethods", "Adapter version: 1.0.000"));
		assertTrue(logged("EvvoliaAdMob", "open bidding complete"));
		assertTrue(logged("AdmobReward", "open bidding complete"));
		JniMethods.sendUserProperty("started", "yes");
		idle();
		assertTrue(logged("FirebaseAnalytics", "user property started=yes"));
	}

	@Test
	public void continueReachesTheNativeGame() {
		JniMethods.setContinueGame(true);
		// No assertion: the test passes when the call and its queued work run without throwing.
		idle();
	}

	@Test
	public void exitProgramFinishesTheActivity() {
		JniMethods.exitProgram();
		assertTrue(activity.isFinishing());
	}
}
