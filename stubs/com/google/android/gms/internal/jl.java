package com.google.android.gms.internal;

import com.android.volley.toolbox.HttpClientStack;

import org.apache.http.client.HttpClient;

/**
 * Stand-in for Volley's HttpClientStack under the ad SDK's shrunk name.
 */
public class jl extends HttpClientStack implements lg
{
	public jl(HttpClient client)
	{
		super(client);
	}
}
