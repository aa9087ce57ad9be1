package com.daldavel.screen.lib.utils;

import com.daldavel.screen.lib.model.SplashConfig;

public class SplashConfigUtil
{
	// 2 when no logo text is set, otherwise 1
	public static int getTitleVisibility(SplashConfig config)
	{
		// Throws NullPointerException when logoText is null.
		return config.getLogoText().isEmpty() ? 2 : 1;
	}
}
