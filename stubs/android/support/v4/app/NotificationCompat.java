package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the support library's NotificationCompat: its Builder is the framework's
 * Notification.Builder, with b(int) setting the priority.
 */
public class NotificationCompat
{
	public static class Builder extends Notification.Builder
	{
		public Builder(Context context)
		{
			super(context);
		}

		@Override
		public Builder setContentTitle(CharSequence title)
		{
			super.setContentTitle(title);
			return this;
		}

		@Override
		public Builder setContentText(CharSequence text)
		{
			super.setContentText(text);
			return this;
		}

		@Override
		public Builder setWhen(long when)
		{
			super.setWhen(when);
			return this;
		}

		@Override
		public Builder setContentIntent(PendingIntent intent)
		{
			super.setContentIntent(intent);
			return this;
		}

		public Builder b(int priority)
		{
			setPriority(priority);
			return this;
		}
	}
}
