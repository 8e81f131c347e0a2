// Stand-in for Google Mobile Ads LoadAdError; never created here, since every ad loads.
package com.google.android.gms.ads;

public final class LoadAdError
{
	private LoadAdError()
	{
	}
}
