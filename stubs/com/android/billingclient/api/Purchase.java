// Stand-in for Play Billing 4.x Purchase: a purchase, read from its JSON as in the real library.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Purchase
{
	private final JSONObject json;

	/**
	 * The signature is ignored here; the library keeps it for getSignature.
	 */
	public Purchase(String jsonPurchaseInfo, String signature) throws JSONException
	{
		json = new JSONObject(jsonPurchaseInfo);
	}

	public ArrayList<String> getSkus()
	{
		ArrayList<String> skus = new ArrayList<>();
		JSONArray ids = json.optJSONArray("productIds");
		if (ids != null)
		{
			for (int i = 0; i < ids.length(); i++)
			{
				skus.add(ids.optString(i));
			}
		}
		else if (json.has("productId"))
		{
			skus.add(json.optString("productId"));
		}
		return skus;
	}

	public int getPurchaseState()
	{
		return json.optInt("purchaseState", 0) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED;
	}

	public boolean isAcknowledged()
	{
		return json.optBoolean("acknowledged", true);
	}

	public String getPurchaseToken()
	{
		return json.optString("token", json.optString("purchaseToken"));
	}

	public @interface PurchaseState
	{
		int UNSPECIFIED_STATE = 0;
		int PURCHASED = 1;
		int PENDING = 2;
	}

	public static class PurchasesResult
	{
		private final List<Purchase> purchasesList;

		/**
		 * billingResult is dropped here, unlike the library's PurchasesResult, which keeps it.
		 */
		public PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList)
		{
			this.purchasesList = purchasesList;
		}

		public List<Purchase> getPurchasesList()
		{
			return purchasesList;
		}
	}
}
