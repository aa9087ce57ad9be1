/*
 * Robolectric tests that run the app's activities, services and fragments against shadowed system
 * services. The helpers grant the audio permissions, start MainActivity and drain the main looper,
 * tap bottom navigation tabs and read the fragment in the content container; each test then checks
 * toasts, dialogs, notifications, alarms and started intents. The PreferenceStore here wraps the
 * same Application the activities use, so a preference written before startMain shapes the
 * activity it starts.
 */
package com.taldalio.soundbooster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldalio.soundbooster.fragments.EqualizerFragment;
import com.taldalio.soundbooster.fragments.HomeFragment;
import com.taldalio.soundbooster.fragments.SettingsFragment;
import com.taldalio.soundbooster.helpers.PreferenceStore;
import com.taldalio.soundbooster.helpers.ReminderService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * The pair MainActivity requests, in the order the permission tests compare.
     */
    static final String[] AUDIO = {Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};
    final Application app = RuntimeEnvironment.getApplication();
    final PreferenceStore prefs = new PreferenceStore(app);

    /** MainActivity started with both audio permissions held, its queued work done. */
    public static MainActivity startMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AUDIO);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Index is the child position in the navigation view: 0 home, 1 equalizer, 2 settings, per the
     * tab test; idling lets work queued by the click run.
     */
    public static void tapTab(MainActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Null until a fragment is added, as the permission test relies on.
     */
    public static Object shown(MainActivity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_content);
    }

    NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void splashShowsConfigStartsAdsThenOpensMain() {
        // setup runs create through resume, so the entrance animations are posted and the launch
        // timer is waiting.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Sound Booster", ((TextView) splash.findViewById(R.id.splash_title)).getText());
        AdmobApplication ads = (AdmobApplication) splash.getApplication();
        assertNotNull(ads.interstitialAd);
        // Nothing starts before the delay runs out.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing 2000 ms runs the delayed launch, so the splash must last no longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // No ad loads in the test; the first log under TAG records the failure with code 3.
        assertFalse(ads.isInterstitialLoaded());
        ads.showInterstitial();
        assertEquals("onAdFailedToLoad 3", ShadowLog.getLogsForTag("TAG").get(0).msg);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void heldPermissionsShowSoundTabAndOpenPolicyAccess() {
        MainActivity activity = startMain();
        assertTrue(shown(activity) instanceof HomeFragment);
        // Without notification policy access, starting asks for it through startActivityForResult.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        shadowOf(notifications()).setNotificationPolicyAccessGranted(true);
        assertNull(shadowOf(startMain()).getNextStartedActivityForResult());
    }

    @Test
    public void permissionRequestGrantedShowsSoundTabOnResumeOnce() {
        // No permissions granted here, so MainActivity requests them and shows no fragment yet.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertArrayEquals(AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertNull(shown(activity));

        // Both results are 0, PERMISSION_GRANTED; the home fragment appears only after the next
        // resume, and a second resume keeps the same instance.
        activity.onRequestPermissionsResult(1, AUDIO, new int[]{0, 0});
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Object home = shown(activity);
        assertTrue(home instanceof HomeFragment);
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(home, shown(activity));
    }

    @Test
    public void permissionRefusedOrDeclinedInRationaleCloses() {
        MainActivity refused = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One denial of the two is enough to close with the toast.
        refused.onRequestPermissionsResult(1, AUDIO, new int[]{0, -1});
        assertTrue(refused.isFinishing());
        assertEquals(app.getString(R.string.toast_permissions_not_granted), ShadowToast.getTextOfLatestToast());

        // With rationale shown for the first permission, a dialog comes before any request; yes
        // then requests both.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO[0], true);
        MainActivity rationale = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(rationale).getLastRequestedPermission());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        assertArrayEquals(AUDIO, shadowOf(rationale).getLastRequestedPermission().requestedPermissions);
        assertFalse(rationale.isFinishing());

        // The rationale flag is still set, so the dialog shows again; no closes the activity.
        MainActivity declined = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(declined.isFinishing());
    }

    @Test
    public void tabsSwapFragmentsAndKeepTheShownOne() {
        MainActivity activity = startMain();
        tapTab(activity, 1);
        assertTrue(shown(activity) instanceof EqualizerFragment);
        tapTab(activity, 2);
        Object settings = shown(activity);
        assertTrue(settings instanceof SettingsFragment);
        // Tapping the tab already shown keeps its fragment instance.
        tapTab(activity, 2);
        assertSame(settings, shown(activity));
        tapTab(activity, 0);
        assertTrue(shown(activity) instanceof HomeFragment);
        assertTrue(((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(0).isSelected());
    }

    @Test
    public void backNeedsTwoPressesOnlyWithDoubleClickPreference() {
        // The double-click preference starts off, so one press closes.
        MainActivity single = startMain();
        single.onBackPressed();
        assertTrue(single.isFinishing());

        prefs.setDoubleClickPreference(true);
        MainActivity twice = startMain();
        twice.onBackPressed();
        assertFalse(twice.isFinishing());
        assertEquals("Press back button twice to exit Volume Booster.", ShadowToast.getTextOfLatestToast());
        twice.onBackPressed();
        assertTrue(twice.isFinishing());
    }

    @Test
    public void statusIconFollowsItsPreference() {
        MainActivity activity = startMain();
        // Starting posts the status notification with the app name as title and id 710927.
        assertEquals(app.getString(R.string.app_name),
                shadowOf(notifications().getActiveNotifications()[0].getNotification()).getContentTitle());
        assertEquals(710927, notifications().getActiveNotifications()[0].getId());
        // Turning the preference off and calling the listener method removes it.
        prefs.setNotificationIconPreference(false);
        activity.updateStatusNotification();
        assertEquals(0, notifications().getActiveNotifications().length);
    }

    @Test
    public void reminderAlarmRunsServiceThatPostsOrCancelsAndReschedules() {
        startMain();
        // The reminder alarm's PendingIntent targets ReminderService.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        assertEquals(ReminderService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Before the last launch is moved back, the service posts no notification 3445 and
        // schedules its next run within the following 50 to 60 seconds.
        Robolectric.buildService(ReminderService.class).create().startCommand(0, 1);
        assertNull(shadowOf(notifications()).getNotification(3445));
        long next = alarms().getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
        assertTrue(next > 50000 && next <= 60000);

        // A last launch just over 432000000 ms ago makes the service post notification 3445, which
        // opens SplashActivity, and with the reminder preference off no alarm follows.
        prefs.setLastLaunch(System.currentTimeMillis() - 432000001L);
        prefs.setReminderPreference(false);
        Robolectric.buildService(ReminderService.class).create().startCommand(0, 2);
        Intent opens = shadowOf(shadowOf(notifications()).getNotification(3445).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertNull(alarms().getNextScheduledAlarm());
    }

    @Test
    public void ratePromptOnTenthStart() {
        // From 8, the first start shows no prompt and the second shows it; maybe later sets the
        // count back to 0.
        prefs.setLaunchCount(8);
        startMain();
        assertNull(ShadowDialog.getLatestDialog());
        startMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.maybe_later).performClick();
        assertEquals(0, prefs.getLaunchCount());

        prefs.setLaunchCount(9);
        startMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.i_love_it).performClick();
        assertEquals("market://details?id=com.taldalio.soundbooster",
                shadowOf(app).getNextStartedActivity().getDataString());
        prefs.setLaunchCount(9);
        ShadowDialog.reset();
        startMain();
        assertNull(ShadowDialog.getLatestDialog());
    }
}
