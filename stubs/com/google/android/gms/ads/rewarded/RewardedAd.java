// Stand-in for Google Mobile Ads RewardedAd: loads at once; show reports the reward (1 "reward"), then the
// dismiss; all callbacks come later on the main looper.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd
{
	private FullScreenContentCallback callback;

	private RewardedAd()
	{
	}

	public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback)
	{
		new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback)
	{
		this.callback = callback;
	}

	public void show(Activity activity, OnUserEarnedRewardListener listener)
	{
		new Handler(Looper.getMainLooper()).post(() ->
		{
			listener.onUserEarnedReward(new RewardItem()
			{
				@Override
				public int getAmount()
				{
					return 1;
				}

				@Override
				public String getType()
				{
					return "reward";
				}
			});
			if (callback != null)
			{
				callback.onAdDismissedFullScreenContent();
			}
		});
	}
}
