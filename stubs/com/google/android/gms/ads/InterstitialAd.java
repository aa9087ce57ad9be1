package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Mobile Ads SDK's interstitial. No ad server stands behind it, so every load
 * fails with the no-fill code, reported on the main thread after loadAd returns, and no ad is ever
 * loaded or shown.
 */
public class InterstitialAd
{
	private AdListener listener;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (listener != null)
				{
					listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
				}
			}
		});
	}

	public boolean isLoaded()
	{
		return false;
	}

	public void show()
	{
	}
}
