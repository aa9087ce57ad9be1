package com.daldavel.screen.lib;

import com.taldalio.soundbooster.R;

/**
 * The splash library's own colour resource ids, which SplashConfig's defaults point at.
 */
public final class SplashResources
{
	public static final class ColorIds
	{
		public static final int bckg = R.color.splash_background;
		public static final int filn = R.color.splash_fill;
	}
}
