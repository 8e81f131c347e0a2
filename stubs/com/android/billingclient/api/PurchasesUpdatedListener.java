// Stand-in for Play Billing 4.x PurchasesUpdatedListener: told of purchases the store completed.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener
{
	void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
