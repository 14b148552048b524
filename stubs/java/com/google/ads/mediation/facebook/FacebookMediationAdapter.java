// Stand-in for the Mobile Ads SDK's Facebook mediation adapter: reports its own version, 1.0.0.
package com.google.ads.mediation.facebook;

import com.google.android.gms.ads.mediation.VersionInfo;

public class FacebookMediationAdapter {
	/**
	 * Fixed at 1.0.0, unlike the real adapter, which reports its own build and the SDK it wraps.
	 */
	public VersionInfo getVersionInfo() {
		return new VersionInfo(1, 0, 0);
	}

	public VersionInfo getSDKVersionInfo() {
		return new VersionInfo(1, 0, 0);
	}
}
