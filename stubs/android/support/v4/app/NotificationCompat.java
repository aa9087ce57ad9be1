package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Stand-in for the support library's NotificationCompat: its Builder is the framework's
 * Notification.Builder, whose setters that the callers chain return this Builder.
 */
public class NotificationCompat
{
	/**
	 * Unlike the support library's NotificationCompat.Builder, a separate class, this one
	 * subclasses the framework Notification.Builder, so its setters follow the framework's API
	 * levels.
	 */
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

		@Override
		public Builder setPriority(int priority)
		{
			super.setPriority(priority);
			return this;
		}

		@Override
		public Builder setOngoing(boolean ongoing)
		{
			super.setOngoing(ongoing);
			return this;
		}

		@Override
		public Builder setAutoCancel(boolean autoCancel)
		{
			super.setAutoCancel(autoCancel);
			return this;
		}
	}
}
