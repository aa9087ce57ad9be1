package com.google.android.gms.internal;

import com.android.volley.RequestQueue;

/**
 * Stand-in for Volley's RequestQueue under the ad SDK's shrunk name; a() starts it.
 */
public class aka extends RequestQueue
{
	public aka(fh cache, ce network)
	{
		super(cache, network);
	}

	public void a()
	{
		start();
	}
}
