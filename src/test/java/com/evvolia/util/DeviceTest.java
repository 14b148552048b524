/*
 * Checks the device helpers of JniMethods against Robolectric's shadows of the system services.
 * Each test sets a service's state through its shadow, calls the helper as the native game would
 * and compares the answer; idle() runs UI work such as toasts before they are counted.
 */
package com.evvolia.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.ShadowWifiInfo;

public class DeviceTest extends GameTest {
	/**
	 * A connected network of the given ConnectivityManager type, to install as the active one.
	 */
	private static NetworkInfo connected(int type) {
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
	}

	@Test
	public void networkFollowsTheActiveNetwork() {
		ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));
		network.setActiveNetworkInfo(connected(ConnectivityManager.TYPE_WIFI));
		assertTrue(JniMethods.checkNet());
		// Wi-Fi is expected as 1, mobile as 0 and no network as -1.
		assertEquals(1, JniMethods.getConnectedType());
		network.setActiveNetworkInfo(connected(ConnectivityManager.TYPE_MOBILE));
		assertEquals(0, JniMethods.getConnectedType());

		network.setActiveNetworkInfo(null);
		assertFalse(JniMethods.checkNetSilent());
		assertEquals(-1, JniMethods.getConnectedType());
		// Running the queue before counting shows that checkNetSilent queued no toast, while
		// checkNet below does.
		idle();
		assertEquals(0, ShadowToast.shownToastCount());
		assertFalse(JniMethods.checkNet());
		idle();
		assertEquals("Please check your network connection and try again.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void toastsShowTheirMessageAndEmptyOnesNone() {
		JniMethods.makeToast("");
		JniMethods.makeToastLong(null);
		idle();
		// Both the empty and the null message are expected to show nothing.
		assertEquals(0, ShadowToast.shownToastCount());
		JniMethods.makeToast("Saved");
		idle();
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		JniMethods.makeToastLong("Stage clear");
		idle();
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void alertShowsTheAppNameAsTitle() {
		JniMethods.alert("Saved");
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The expected title is the app's label in the test build.
		assertEquals("Sample Game", shadowOf(dialog).getTitle().toString());
		assertEquals("Saved", shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void noCheatFindsAListedPackage() {
		assertFalse(JniMethods.noCheat());
		PackageInfo info = new PackageInfo();
		info.packageName = "cn.maocai.gamekiller.plus";
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = info.packageName;
		// Installing a package with a listed name through the shadow package manager flips noCheat
		// to true.
		shadowOf(activity.getPackageManager()).installPackage(info);
		assertTrue(JniMethods.noCheat());
	}

	/**
	 * xhdpi scales by 2, so 480 px is 240 dp and 100 dp is 200 px; the locale gives fr_FR.
	 */
	@Test
	@Config(qualifiers = "fr-rFR-xhdpi")
	public void deviceFacts() {
		assertEquals("5d41402abc4b2a76b9719d911017c592", JniMethods.md5("hello"));

		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
		String uuid = JniMethods.getDeviceUuid();
		assertEquals(UUID.nameUUIDFromBytes("0123456789abcdef".getBytes(StandardCharsets.UTF_8)).toString(), uuid);
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "fedcba9876543210");
		// A new ANDROID_ID after the first call does not change the answer. The first uuid, a
		// name-based UUID of the id's UTF-8 bytes, is kept.
		assertEquals(uuid, JniMethods.getDeviceUuid());

		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setMacAddress("02:00:00:00:00:00");
		shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
		// With this MAC, getDeviceId is expected to give the uuid; with another MAC, it gives that
		// MAC's hex digits without colons.
		assertEquals(uuid, JniMethods.getDeviceId());
		shadowOf(wifi).setMacAddress("aa:bb:cc:dd:ee:ff");
		shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
		assertEquals("aabbccddeeff", JniMethods.getDeviceId());
		assertEquals("aabbccddeeff", JniMethods.getMacAddressNoColon(activity));

		assertEquals(240, JniMethods.getPixelToDp(activity, 480));
		assertEquals(200, JniMethods.getDpToPixel(activity, 100));
		assertEquals("fr_FR", JniMethods.getLanguage());
		shadowOf(activity.getSystemService(TelephonyManager.class)).setNetworkCountryIso("kr");
		// The country comes from the telephony network's country code.
		assertEquals("kr", JniMethods.getCountry());
	}

	@Test
	public void vibrationFollowsTheGame() {
		ShadowVibrator vibrator = shadowOf(activity.getSystemService(Vibrator.class));
		JniMethods.vibrate(300);
		assertTrue(vibrator.isVibrating());
		assertEquals(300, vibrator.getMilliseconds());
		// A repeat index of -1 plays the pattern once.
		JniMethods.vibrateWithPattern(new long[] {0, 100, 50}, -1);
		assertArrayEquals(new long[] {0, 100, 50}, vibrator.getPattern());
		JniMethods.cancelVibrate();
		assertFalse(vibrator.isVibrating());
	}
}
