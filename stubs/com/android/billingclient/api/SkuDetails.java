// Stand-in for Play Billing 4.x SkuDetails: a product's details, read from its JSON as in the real library.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails
{
	private final JSONObject json;

	public SkuDetails(String jsonSkuDetails) throws JSONException
	{
		json = new JSONObject(jsonSkuDetails);
	}

	public String getSku()
	{
		return json.optString("productId");
	}

	public String getPrice()
	{
		return json.optString("price");
	}
}
