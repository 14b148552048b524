// Stand-in for Google Play Billing's BillingFlowParams, in its form that names the product id.
package com.android.billingclient.api;

public class BillingFlowParams {
	private final String sku;
	private final String accountId;

	private BillingFlowParams(String sku, String accountId) {
		this.sku = sku;
		this.accountId = accountId;
	}

	public static Builder newBuilder() {
		return new Builder();
	}

	public String getSku() {
		return sku;
	}

	public String getAccountId() {
		return accountId;
	}

	public static class Builder {
		private String sku;
		private String accountId;

		public Builder setSku(String sku) {
			this.sku = sku;
			return this;
		}

		public Builder setAccountId(String accountId) {
			this.accountId = accountId;
			return this;
		}

		public BillingFlowParams build() {
			return new BillingFlowParams(sku, accountId);
		}
	}
}
