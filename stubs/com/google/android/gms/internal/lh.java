package com.google.android.gms.internal;

import com.android.volley.toolbox.HurlStack;

/**
 * Stand-in for Volley's HurlStack under the ad SDK's shrunk name.
 */
public class lh extends HurlStack implements lg
{
}
