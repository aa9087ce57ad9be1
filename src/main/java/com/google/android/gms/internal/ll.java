package com.google.android.gms.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import java.io.File;

public final class ll
{
	public static aka a(Context context, lg httpStack)
	{
		// The cache lives in a "volley" folder under the app cache dir.
		File file = new File(context.getCacheDir(), "volley");
		String user_agent = "volley/0";
		try
		{
			String pkg = context.getPackageName();
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(pkg, 0);
			// For example pkg/12 for version code 12; a failed lookup keeps volley/0.
			user_agent = pkg + "/" + packageInfo.versionCode;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		// The stack is always chosen from the platform version
		if (Build.VERSION.SDK_INT >= 9)
			httpStack = new lh();
		else
			httpStack = new jl(
					AndroidHttpClient.newInstance(user_agent));

		ce network = new ce(httpStack);
		aka queue = new aka(new fh(file), network);
		queue.a();

		return queue;
	}
}
