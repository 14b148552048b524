// Stand-in for Google Play Billing's Purchase: its receipt is the original JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
	private final String originalJson;
	private final JSONObject parsed;

	/**
	 * The signature is dropped here, unlike the real Purchase, which keeps it for getSignature.
	 */
	public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
		originalJson = jsonPurchaseInfo;
		parsed = new JSONObject(jsonPurchaseInfo);
	}

	public String getOriginalJson() {
		return originalJson;
	}

	public String getPurchaseToken() {
		return parsed.optString("purchaseToken");
	}
}
