/*
 * Builds view intents on each store's URI scheme for the caller to start; nothing is started here.
 * Product methods append the package name unchanged, while the Google and Amazon searches
 * percent-encode the query with Uri.encode.
 */
package com.evvolia.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents that open a store's page for a product, a search or a seller.
 */
public class callShop {
	private static Intent view(String link) {
		return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
	}

	public static Intent shopProductGoogle(String app) {
		// For com.example.puzzle this gives the market scheme's details URI with
		// id=com.example.puzzle, the page that goUpdate opens in the store tests.
		return view("market://details?id=" + app);
	}

	public static Intent shopProductSK(Activity activity, String app) {
		return view("onestore://common/product/" + app);
	}

	public static Intent shopProductKT(String app) {
		return view("ollehmarket://details?id=" + app);
	}

	public static Intent shopProductLG(Activity activity, String app) {
		return view("ozstore://STORE/PID=" + app);
	}

	public static Intent shopProductSamsung(Activity activity, String app) {
		return view("samsungapps://ProductDetail/" + app);
	}

	public static Intent shopProductAmazone(Activity activity, String app) {
		return view("amzn://apps/android?p=" + app);
	}

	public static Intent shopSearchGoogle(String query) {
		// A query with a space, such as sample studio, reaches the store as sample%20studio.
		return view("market://search?q=" + Uri.encode(query));
	}

	public static Intent shopSearchSamsung(Activity activity, String sellerId, String query) {
		return view("samsungapps://SellerDetail/" + sellerId);
	}

	public static Intent shopSearchAmazone(Activity activity, String query) {
		return view("amzn://apps/android?s=" + Uri.encode(query));
	}
}
