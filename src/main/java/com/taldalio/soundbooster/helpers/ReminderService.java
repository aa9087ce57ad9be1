/*
 * Posts or clears one reminder notification depending on how long ago the app was last launched.
 * While reminders are enabled, it then sets an alarm that starts this same service again. Both
 * start callbacks run the same check. The last-launch time and the reminder switch come from the
 * preferences file that PreferenceStore writes. The prefs handle is opened once in onCreate and
 * read afresh on each check.
 */
package com.taldalio.soundbooster.helpers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.taldalio.soundbooster.R;
import com.taldalio.soundbooster.SplashActivity;

import java.util.Calendar;

/**
 * Service that re-runs itself through a one-minute alarm while "reminderPreference" is on, posting a
 * reminder once five days have passed since the last launch.
 */
public class ReminderService extends Service {

    /**
     * Reused by scheduleAlarm, which resets it to the current time before adding a minute.
     */
    private Calendar calendar = null;
    private AlarmManager alarmManager = null;
    private SharedPreferences prefs = null;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        // onCreate runs before either start callback, so these fields are set before notifyIfIdle
        // uses them.
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        prefs = getSharedPreferences("com.taldalio.soundbooster", MODE_PRIVATE);
        calendar = Calendar.getInstance();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onStart(Intent intent, int startId) {
        // onStartCommand is overridden without calling super, so on newer platforms only
        // onStartCommand runs the check per start.
        notifyIfIdle();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        notifyIfIdle();
        // If the system kills the service, START_STICKY asks it to recreate it with a null intent,
        // which is harmless here because the intent is unused.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
    }

    @SuppressWarnings("deprecation")
    private void notifyIfIdle() {
        // five days after the last launch
        long reminderTime = prefs.getLong("com.taldalio.soundbooster.last.launch", 0) + 432000000L;
        long currentTime = System.currentTimeMillis();

        // Tapping the notification opens SplashActivity, clearing activities above an existing
        // instance and reusing it when it is already on top.
        Intent intent = new Intent(this, SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        // reminderTime is the last launch plus 432,000,000 ms (5 × 86,400,000 ms per day); with
        // no stored launch the default 0 makes this true at once.
        if (currentTime > reminderTime) {
            // Maximum priority lets the reminder show prominently on platforms that honor
            // notification priority.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("You haven't boosted your device in a while. Please, make sure to do a manual " +
                            "boost.")
                    .setWhen(System.currentTimeMillis())
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(pendingIntent);

            // From Lollipop onward, the status-bar icon is tinted with the primary color; older
            // versions show the launcher icon instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setSmallIcon(R.mipmap.ic_status_bar)
                        .setColor(getResources().getColor(R.color.colorPrimary));
            } else {
                mBuilder.setSmallIcon(R.mipmap.ic_launcher);
            }
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Using a fixed id means each repeat replaces the previous notification instead of
            // stacking new ones.
            mNotificationManager.notify(3445, mBuilder.build());
        } else {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Removes the same notification once a launch within the last five days has been
            // recorded.
            mNotificationManager.cancel(3445);
        }

        // When the switch is off, no new alarm is set, so this code stops restarting the service
        // after the current run.
        if (prefs.getBoolean("reminderPreference", true)) {
            scheduleAlarm();
        }

    }

    private void scheduleAlarm() {
        Intent intent = new Intent(getApplicationContext(), ReminderService.class);
        // The same request code and intent are used each time, so each set call replaces any
        // pending alarm for this service rather than adding another.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0, intent, 0);

        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.MINUTE, 1);
        // RTC_WAKEUP uses wall-clock time and wakes the device; for example, a run at 12:00:30
        // schedules the next one for 12:01:30, though from API 19 the system may deliver it later.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
    }
}
