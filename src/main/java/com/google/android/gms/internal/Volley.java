/*
 * Builds and starts a Volley request queue. It uses a disk cache in a "volley" folder under the
 * app's cache directory and a network whose HTTP stack depends on the platform version. The user
 * agent reaches the stack only on releases before Gingerbread.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

public final class Volley
{
	public static RequestQueue newRequestQueue(Context context, HttpStack httpStack)
	{
		File file = new File(context.getCacheDir(), "volley");
		// The user agent stays "volley/0" if the package lookup throws NameNotFoundException;
		// otherwise package "app.pkg" at versionCode 7 gives "app.pkg/7".
		String userAgent = "volley/0";
		try
		{
			String pkg = context.getPackageName();
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(pkg, 0);
			userAgent = pkg + "/" + packageInfo.versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		// The stack is always chosen from the platform version
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
			httpStack = new HurlStack();
		else
			httpStack = new HttpClientStack(
					AndroidHttpClient.newInstance(userAgent));

		BasicNetwork network = new BasicNetwork(httpStack);
		RequestQueue queue = new RequestQueue(new DiskBasedCache(file), network);
		// The queue is started before it is returned, so callers can add requests right away.
		queue.start();

		return queue;
	}
}
