// Stand-in for Play Billing 4.x ConsumeResponseListener: told how a consumption went.
package com.android.billingclient.api;

public interface ConsumeResponseListener
{
	void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
