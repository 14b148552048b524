/*
 * Runs Play Billing purchases for the native game and keeps the store's latest answer in one
 * static field that the game polls. purchase builds a new client on the UI thread, connects it and
 * launches the flow once setup reports OK; the shared listener then stores or clears the purchase.
 * confirmPayment takes the stored purchase, clears it and consumes its token.
 */
package com.evvolia.payment;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.evvolia.util.JniMethods;

import java.util.List;

/**
 * In-app purchases over Play Billing. The store's last answer is kept: getPayment returns the
 * bought purchase's receipt, or "" while nothing is bought.
 */
public class PaymentManager {
	private static final String TAG = "PaymentManager";

	private static BillingClient billingClient;
	/**
	 * Written by the listener on the UI thread and read by getPayment and confirmPayment on the
	 * caller's thread; volatile makes the write visible there.
	 */
	private static volatile Purchase purchased;

	private static final PurchasesUpdatedListener purchasesListener = new PurchasesUpdatedListener() {
		@Override
		public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
			Log.d(TAG, "purchase answered " + billingResult.getResponseCode());
			// Only the first purchase of a successful update is kept. Any other code, such as
			// USER_CANCELED, also clears a receipt that has not been confirmed yet.
			if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null && !purchases.isEmpty())
				purchased = purchases.get(0);
			else
				purchased = null;
		}
	};

	public static void purchase(final String productId, final String developerId, int agreement) {
		JniMethods.activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				// Each call replaces billingClient, and confirmPayment consumes on whichever
				// client was built last.
				billingClient = BillingClient.newBuilder(JniMethods.activity).setListener(purchasesListener).build();
				billingClient.startConnection(new BillingClientStateListener() {
					@Override
					public void onBillingSetupFinished(BillingResult billingResult) {
						if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK)
							return;
						BillingFlowParams params = BillingFlowParams.newBuilder()
								.setSku(productId).setAccountId(developerId).build();
						billingClient.launchBillingFlow(JniMethods.activity, params);
					}

					@Override
					public void onBillingServiceDisconnected() {
						Log.d(TAG, "billing service disconnected");
					}
				});
			} });
	}

	public static String getPayment() {
		Purchase purchase = purchased;
		return purchase == null ? "" : purchase.getOriginalJson();
	}

	// The game has granted what was bought: consume it, so it can be bought again.
	public static void confirmPayment(int kind) {
		// Reads the field once into a local, so a listener write between the null check and the
		// consume cannot change which purchase is used.
		final Purchase purchase = purchased;
		if (purchase == null)
			return;
		purchased = null;
		JniMethods.activity.runOnUiThread(new Runnable() {
			@Override public void run() {
				ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
				billingClient.consumeAsync(params, new ConsumeResponseListener() {
					@Override
					public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
						Log.d(TAG, "consumed " + purchaseToken + ": " + billingResult.getResponseCode());
					}
				});
			} });
	}
}
