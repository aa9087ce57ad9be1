package com.google.android.gms.internal;

import com.android.volley.toolbox.BasicNetwork;

/**
 * Stand-in for Volley's BasicNetwork under the ad SDK's shrunk name.
 */
public class ce extends BasicNetwork
{
	public ce(lg httpStack)
	{
		super(httpStack);
	}
}
