// Stand-in for Google Mobile Ads AdSize, in dp; the anchored adaptive height is 15% of the screen height, kept within 50..90 dp.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize
{
	private final int width;
	private final int height;

	public AdSize(int width, int height)
	{
		this.width = width;
		this.height = height;
	}

	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width)
	{
		DisplayMetrics m = context.getResources().getDisplayMetrics();
		int screenHeight = (int) (m.heightPixels / m.density);
		return new AdSize(width, Math.max(50, Math.min(90, screenHeight * 15 / 100)));
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}

	public int getWidthInPixels(Context context)
	{
		return Math.round(width * context.getResources().getDisplayMetrics().density);
	}

	public int getHeightInPixels(Context context)
	{
		return Math.round(height * context.getResources().getDisplayMetrics().density);
	}
}
