package android.support.v4.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

/**
 * Stand-in for the support library's NotificationCompat under its shrunk name: d is its Builder
 * with the shrunk setters, handing on to the framework's Notification.Builder.
 */
public class af
{
	public static class d extends NotificationCompat.Builder
	{
		public d(Context context)
		{
			super(context);
		}

		public d a(CharSequence title)
		{
			setContentTitle(title);
			return this;
		}

		public d b(CharSequence text)
		{
			setContentText(text);
			return this;
		}

		public d a(long when)
		{
			setWhen(when);
			return this;
		}

		public d a(PendingIntent intent)
		{
			setContentIntent(intent);
			return this;
		}

		public d a(int icon)
		{
			setSmallIcon(icon);
			return this;
		}

		public d c(int argb)
		{
			setColor(argb);
			return this;
		}

		@Override
		public d b(int priority)
		{
			super.b(priority);
			return this;
		}

		public d a(boolean ongoing)
		{
			setOngoing(ongoing);
			return this;
		}

		public d b(boolean autoCancel)
		{
			setAutoCancel(autoCancel);
			return this;
		}

		public Notification a()
		{
			return build();
		}
	}
}
