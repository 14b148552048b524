// Stand-in for Google Play Billing's BillingClient. It answers unpaid: a launched purchase comes
// back cancelled by the user, unless a test's own call to payNextPurchase() has set the next one
// to be paid. Consuming succeeds only for a purchase token that it issued.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class BillingClient {
	public interface BillingResponseCode {
		int OK = 0;
		int USER_CANCELED = 1;
		int ITEM_NOT_OWNED = 8;
	}

	private static final Set<String> issuedTokens = new HashSet<>();
	private static boolean payNext;

	private final Handler main = new Handler(Looper.getMainLooper());
	private final PurchasesUpdatedListener listener;

	private BillingClient(PurchasesUpdatedListener listener) {
		this.listener = listener;
	}

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	/** For tests only: the next launched purchase is paid. */
	public static synchronized void payNextPurchase() {
		payNext = true;
	}

	/**
	 * Always reports OK on the next main-loop pass, whereas Play Billing connects to the store app
	 * and can fail.
	 */
	public void startConnection(final BillingClientStateListener stateListener) {
		main.post(new Runnable() {
			@Override public void run() {
				stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
			} });
	}

	/**
	 * Shows no purchase screen, unlike Play Billing; payNext alone decides the answer.
	 */
	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		final BillingResult result;
		final Purchase purchase;
		synchronized (BillingClient.class) {
			if (payNext) {
				payNext = false;
				String token = UUID.randomUUID().toString();
				issuedTokens.add(token);
				try {
					purchase = new Purchase(new JSONObject().put("productId", params.getSku())
							.put("accountId", params.getAccountId()).put("purchaseToken", token).toString(), "");
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
				result = new BillingResult(BillingResponseCode.OK);
			} else {
				purchase = null;
				result = new BillingResult(BillingResponseCode.USER_CANCELED);
			}
		}
		main.post(new Runnable() {
			@Override public void run() {
				listener.onPurchasesUpdated(result, purchase == null ? null : Collections.singletonList(purchase));
			} });
		return new BillingResult(BillingResponseCode.OK);
	}

	/**
	 * Play Billing asks the store; here only tokens this class issued succeed.
	 */
	public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener consumeListener) {
		final boolean owned;
		synchronized (BillingClient.class) {
			owned = issuedTokens.remove(params.getPurchaseToken());
		}
		main.post(new Runnable() {
			@Override public void run() {
				consumeListener.onConsumeResponse(new BillingResult(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED),
						params.getPurchaseToken());
			} });
	}

	public static class Builder {
		private PurchasesUpdatedListener listener;

		public Builder setListener(PurchasesUpdatedListener listener) {
			this.listener = listener;
			return this;
		}

		public BillingClient build() {
			return new BillingClient(listener);
		}
	}
}
