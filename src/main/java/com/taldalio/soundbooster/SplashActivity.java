package com.taldalio.soundbooster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.daldavel.screen.lib.model.SplashConfig;

/**
 * The launcher: shows the splash from SplashConfig, starts the ads, then opens MainActivity once
 * the splash duration has passed.
 */
public class SplashActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		final SplashConfig config = new SplashConfig();
		config.setTitle(getString(R.string.app_name));

		final View root = findViewById(R.id.splash_root);
		root.setBackgroundColor(getResources().getColor(config.getBackgroundColor()));
		final View logo = findViewById(R.id.splash_logo);
		final TextView title = (TextView) findViewById(R.id.splash_title);
		title.setText(config.getTitle());
		title.setTextColor(getResources().getColor(config.getTitleColor()));
		// Played once laid out, so the entrances know the views' sizes.
		root.post(new Runnable()
		{
			@Override
			public void run()
			{
				YoYo.with(config.getEnterAnimation()).duration(config.getAnimationDuration()).playOn(logo);
				YoYo.with(config.getTextAnimation()).duration(config.getTextDuration()).playOn(title);
			}
		});

		// initAds must come first, as loadInterstitial uses the ad it makes.
		AdmobApplication application = (AdmobApplication) getApplication();
		application.initAds();
		application.loadInterstitial();

		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				startActivity(new Intent(SplashActivity.this, MainActivity.class));
				finish();
			}
		}, config.getSplashDuration());
	}
}
