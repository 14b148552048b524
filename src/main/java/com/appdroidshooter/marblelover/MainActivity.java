/*
 * Starts the game: loading the class loads the native library, and creation hands the activity to
 * JniMethods before starting Firebase and AdMob through it. Results of activities it started are
 * forwarded to JniMethods too.
 */
package com.appdroidshooter.marblelover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evvolia.util.JniMethods;

/**
 * The game's start. Its screen is drawn by the native engine.
 */
public class MainActivity extends Activity {
	static {
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		JniMethods.activity = this;
		JniMethods.initFirebase();
		JniMethods.init_admob();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		JniMethods.onActivityResult(requestCode, resultCode, data);
	}
}
