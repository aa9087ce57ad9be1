package android.support.v4.b;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the support library's ContextCompat and ActivityCompat permission calls, handing on
 * to the framework's runtime permission calls.
 */
public class a
{
	public static int a(Context context, String permission)
	{
		return context.checkSelfPermission(permission);
	}

	public static boolean a(Activity activity, String permission)
	{
		return activity.shouldShowRequestPermissionRationale(permission);
	}

	public static void a(Activity activity, String[] permissions, int requestCode)
	{
		activity.requestPermissions(permissions, requestCode);
	}
}
