/*
 * Reads and writes the app's settings and launch bookkeeping in one private SharedPreferences
 * file. A single editor is opened in the constructor and reused for the object's life. Each setter
 * puts one value and calls commit, which writes it synchronously before returning. Each getter
 * falls back to a fixed default when its key has never been stored.
 */
package com.taldalio.soundbooster.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps the "com.taldalio.soundbooster" preferences file, the same file ReminderService reads, so
 * values written here decide when reminders appear.
 */
public class PreferenceStore {

    Context context;

    /**
     * Opened once in the constructor; every getter reads through it.
     */
    SharedPreferences prefs;
    /**
     * Shared by all setters, which is why each setter commits its own change at once.
     */
    SharedPreferences.Editor editor;
    // shared pref mode
    int PRIVATE_MODE = Context.MODE_PRIVATE;

    public PreferenceStore(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("com.taldalio.soundbooster", PRIVATE_MODE);
        editor = prefs.edit();
    }

    public void setInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Returns def when the key is absent, so callers choose their own default per key.
     */
    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    /**
     * Defaults to false, while the reminder, notification icon and audio visualization switches
     * below default to true.
     */
    public boolean getDoubleClickPreference() {
        return prefs.getBoolean("doubleClickPreference", false);
    }

    public void setDoubleClickPreference(boolean state) {
        editor.putBoolean("doubleClickPreference", state);
        editor.commit();
    }

    /**
     * ReminderService reads this same key with the same default of true, so reminders stay on
     * until false is stored.
     */
    public boolean getReminderPreference() {
        return prefs.getBoolean("reminderPreference", true);
    }

    public void setReminderPreference(boolean state) {
        editor.putBoolean("reminderPreference", state);
        editor.commit();
    }

    public boolean getNotificationIconPreference() {
        return prefs.getBoolean("notificationIconPreference", true);
    }

    public void setNotificationIconPreference(boolean state) {
        editor.putBoolean("notificationIconPreference", state);
        editor.commit();
    }

    public boolean getAudioVisualizationPreference() {
        return prefs.getBoolean("audioVisualizationPreference", true);
    }

    public void setAudioVisualizationPreference(boolean state) {
        editor.putBoolean("audioVisualizationPreference", state);
        editor.commit();
    }

    /**
     * ReminderService compares this value with System.currentTimeMillis, so it must be a time in
     * milliseconds.
     */
    public void setLastLaunch(long datetime) {
        editor.putLong("com.taldalio.soundbooster.last.launch", datetime);
        editor.commit();
    }

    public boolean getDontShowAgain() {
        return prefs.getBoolean("com.taldalio.soundbooster.dontshowagain", false);
    }

    public void setDontShowAgain(boolean dontShow) {
        editor.putBoolean("com.taldalio.soundbooster.dontshowagain", true);
        editor.commit();
    }

    /**
     * Starts at 0 when no launch has been counted; RateDialogHelper adds one per check.
     */
    public long getLaunchCount() {
        return prefs.getLong("com.taldalio.soundbooster.launchcount", 0);
    }

    public void setLaunchCount(long launchCount) {
        editor.putLong("com.taldalio.soundbooster.launchcount", launchCount);
        editor.commit();
    }

    /**
     * Defaults to 0 until RateDialogHelper stores the time the rate dialog last appeared.
     */
    public long getFirstLaunch() {
        return prefs.getLong("com.taldalio.soundbooster.firstlaunch", 0);
    }

    public void setFirstLaunch(long launchTime) {
        editor.putLong("com.taldalio.soundbooster.firstlaunch", launchTime);
        editor.commit();
    }

}
