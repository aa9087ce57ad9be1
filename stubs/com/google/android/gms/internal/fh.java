package com.google.android.gms.internal;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * Stand-in for Volley's DiskBasedCache under the ad SDK's shrunk name.
 */
public class fh extends DiskBasedCache
{
	public fh(File rootDirectory)
	{
		super(rootDirectory);
	}
}
