/*
 * Checks the settings tab in one test. It first confirms the stored defaults shown on opening,
 * then changes each box in turn and confirms what changes in the app: the status notification, the
 * reminder alarm, the visualiser on the equalizer tab and the double press to leave.
 */
package com.taldalio.soundbooster.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.taldalio.soundbooster.AppTest;
import com.taldalio.soundbooster.MainActivity;
import com.taldalio.soundbooster.R;
import com.taldalio.soundbooster.helpers.ReminderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    @Test
    public void boxesShowStoredValuesAndTheAppFollowsEachChange() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MainActivity activity = AppTest.startMain();
        AppTest.tapTab(activity, 2);
        CheckBox doubleClick = (CheckBox) activity.findViewById(R.id.double_click);
        CheckBox reminder = (CheckBox) activity.findViewById(R.id.reminder);
        CheckBox statusIcon = (CheckBox) activity.findViewById(R.id.status_icon);
        CheckBox visualization = (CheckBox) activity.findViewById(R.id.audio_visualization);
        // A fresh install shows double press off and the other three boxes on.
        assertFalse(doubleClick.isChecked());
        assertTrue(reminder.isChecked() && statusIcon.isChecked() && visualization.isChecked());

        statusIcon.performClick();
        // Unticking removes the status notification; ticking again posts it under id 710927.
        assertEquals(0, notifications.getActiveNotifications().length);
        statusIcon.performClick();
        assertEquals(710927, notifications.getActiveNotifications()[0].getId());

        alarms.getNextScheduledAlarm();
        reminder.performClick();
        assertNotNull(alarms.getNextScheduledAlarm());
        // Starting the reminder service by hand is expected to leave no alarm queued.
        Robolectric.buildService(ReminderService.class).create().startCommand(0, 1);
        assertNull(alarms.getNextScheduledAlarm());
        reminder.performClick();
        assertNotNull(alarms.getNextScheduledAlarm());

        visualization.performClick();
        // Turning visualisation off hides the equalizer tab's visualiser, the first child of
        // parentVisualizer.
        AppTest.tapTab(activity, 1);
        View visualizer = ((ViewGroup) activity.findViewById(R.id.parentVisualizer)).getChildAt(0);
        assertEquals(View.GONE, visualizer.getVisibility());

        AppTest.tapTab(activity, 2);
        ((CheckBox) activity.findViewById(R.id.double_click)).performClick();
        // With double press on, the first back press keeps the activity and only the second
        // finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
