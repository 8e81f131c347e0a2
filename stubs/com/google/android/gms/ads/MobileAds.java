// Stand-in for Google Mobile Ads MobileAds (the served play-services-ads builds lack this API or need a newer androidx).
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds
{
	private MobileAds()
	{
	}

	public static void initialize(Context context)
	{
	}
}
