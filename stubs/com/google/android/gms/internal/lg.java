package com.google.android.gms.internal;

import com.android.volley.toolbox.HttpStack;

/**
 * Stand-in for Volley's HttpStack under the ad SDK's shrunk name.
 */
public interface lg extends HttpStack
{
}
