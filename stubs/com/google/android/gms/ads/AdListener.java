package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's ad listener: callbacks that do nothing until overridden.
 */
public abstract class AdListener
{
	public void onAdClosed()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}

	public void onAdOpened()
	{
	}

	public void onAdLeftApplication()
	{
	}

	public void onAdLoaded()
	{
	}
}
