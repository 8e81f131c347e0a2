// Stand-in for Play Billing 4.x BillingClient (the served client needs the Play Store's billing service): it connects,
// prices every product asked for, and answers unpaid; only the test-only methods at the end record a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient
{
	public static final String PRICE = "$0.99";
	// owned purchases by purchase token, as JSON; only testRecordPurchase adds one
	private static final Map<String, JSONObject> owned = new LinkedHashMap<>();
	private static BillingClient lastClient;
	private static int purchaseNo;
	private final PurchasesUpdatedListener listener;
	private final Handler main = new Handler(Looper.getMainLooper());

	private BillingClient(PurchasesUpdatedListener listener)
	{
		this.listener = listener;
	}

	public static Builder newBuilder(Context context)
	{
		return new Builder();
	}

	public void startConnection(BillingClientStateListener stateListener)
	{
		main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK)));
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener)
	{
		List<SkuDetails> details = new ArrayList<>();
		try
		{
			for (String sku : params.getSkusList())
			{
				details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.getSkuType())
						.put("price", PRICE).put("price_amount_micros", 990000L).put("price_currency_code", "USD").toString()));
			}
		}
		catch (JSONException e)
		{
			throw new IllegalStateException(e);
		}
		main.post(() -> detailsListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details));
	}

	public Purchase.PurchasesResult queryPurchases(String skuType)
	{
		List<Purchase> purchases = new ArrayList<>();
		synchronized (owned)
		{
			for (JSONObject json : owned.values())
			{
				purchases.add(purchase(json));
			}
		}
		return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK), purchases);
	}

	// No store UI is here, so nobody pays: the flow ends as if the user closed it.
	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params)
	{
		main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
		return new BillingResult(BillingResponseCode.OK);
	}

	public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener)
	{
		int code = BillingResponseCode.ITEM_NOT_OWNED;
		synchronized (owned)
		{
			JSONObject json = owned.get(params.getPurchaseToken());
			if (json != null)
			{
				json.remove("acknowledged"); // no "acknowledged" field reads as acknowledged
				code = BillingResponseCode.OK;
			}
		}
		BillingResult result = new BillingResult(code);
		main.post(() -> ackListener.onAcknowledgePurchaseResponse(result));
	}

	public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener)
	{
		int code;
		synchronized (owned)
		{
			code = owned.remove(params.getPurchaseToken()) != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
		}
		BillingResult result = new BillingResult(code);
		main.post(() -> consumeListener.onConsumeResponse(result, params.getPurchaseToken()));
	}

	private static Purchase purchase(JSONObject json)
	{
		try
		{
			return new Purchase(json.toString(), "");
		}
		catch (JSONException e)
		{
			throw new IllegalStateException(e);
		}
	}

	// Test-only (nothing in the app calls it): records an owned, unacknowledged purchase of sku, as if it had been
	// paid in the store, and hands it to the PurchasesUpdatedListener of the client built last.
	public static Purchase testRecordPurchase(String sku)
	{
		Purchase purchase;
		synchronized (owned)
		{
			purchaseNo++;
			String token = "test-purchase-token-" + purchaseNo;
			try
			{
				owned.put(token, new JSONObject().put("orderId", "TEST." + purchaseNo).put("productId", sku)
						.put("purchaseTime", System.currentTimeMillis()).put("purchaseState", 0)
						.put("purchaseToken", token).put("acknowledged", false));
			}
			catch (JSONException e)
			{
				throw new IllegalStateException(e);
			}
			purchase = purchase(owned.get(token));
		}
		BillingClient client = lastClient;
		if (client != null && client.listener != null)
		{
			List<Purchase> purchases = new ArrayList<>();
			purchases.add(purchase);
			client.main.post(() -> client.listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases));
		}
		return purchase;
	}

	// Test-only: forgets every recorded purchase and the last client.
	public static void testClearPurchases()
	{
		synchronized (owned)
		{
			owned.clear();
		}
		lastClient = null;
	}

	public static final class Builder
	{
		private PurchasesUpdatedListener listener;

		public Builder setListener(PurchasesUpdatedListener listener)
		{
			this.listener = listener;
			return this;
		}

		public Builder enablePendingPurchases()
		{
			return this;
		}

		public BillingClient build()
		{
			BillingClient client = new BillingClient(listener);
			lastClient = client;
			return client;
		}
	}

	public @interface BillingResponseCode
	{
		int OK = 0;
		int USER_CANCELED = 1;
		int ITEM_NOT_OWNED = 8;
	}

	public @interface SkuType
	{
		String INAPP = "inapp";
	}
}
