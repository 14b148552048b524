// Stand-in for the Google Mobile Ads SDK's MobileAds: reports the one mediation adapter as ready,
// later on the main thread, with the time that the initialization took.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {
	public static void initialize(Context context, final OnInitializationCompleteListener listener) {
		final long start = SystemClock.uptimeMillis();
		Log.d("MobileAds", "initializing");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override public void run() {
				// Always Ready; the SDK gives each adapter's actual state.
				AdapterStatus status = new AdapterStatus("Ready", (int) (SystemClock.uptimeMillis() - start));
				listener.onInitializationComplete(new InitializationStatus(
						Collections.singletonMap(FacebookMediationAdapter.class.getName(), status)));
			} });
	}
}
