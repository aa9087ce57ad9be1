package com.google.android.gms.ads;

/**
 * Stand-in for the Mobile Ads SDK's ad request; it carries nothing, as no ad server stands behind
 * it.
 */
public class AdRequest
{
	/** The code an ad SDK reports when it has no ad to give. */
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder
	{
		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
