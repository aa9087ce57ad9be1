/*
 * Application subclass that owns one InterstitialAd for the whole app. initAds must run before the
 * other methods, because each of them uses the interstitialAd field that it creates.
 * loadInterstitial requests an ad and displays it as soon as it loads.
 */
package com.taldalio.soundbooster;

import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdmobApplication extends Application
{

	public InterstitialAd interstitialAd;

	public void initAds()
	{
		// Starts the Mobile Ads SDK with the app id, then creates the interstitial and binds it to
		// its ad unit id.
		MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	}

	public void loadInterstitial()
	{
		AdRequest request = new AdRequest.Builder().build();
		interstitialAd.loadAd(request);
		interstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed()
			{
				Log.v("TAG", "onAdClosed");

			}

			@Override
			public void onAdFailedToLoad(int errorCode)
			{
				Log.v("TAG", "onAdFailedToLoad " + errorCode);
			}

			@Override
			public void onAdOpened()
			{
				Log.v("TAG", "onAdOpened");
			}

			@Override
			public void onAdLeftApplication()
			{
				Log.v("TAG", "onAdLeftApplication");
			}

			@Override
			public void onAdLoaded()
			{
				Log.v("TAG", "onAdLoaded");
				// Shows the ad right away when it loads, so a call to loadInterstitial alone ends
				// in display without showInterstitial being called.
				interstitialAd.show();

			}
		});
	}

	public boolean isInterstitialLoaded()
	{
		return interstitialAd.isLoaded();
	}

	public void showInterstitial()
	{
		interstitialAd.show();
	}
}
