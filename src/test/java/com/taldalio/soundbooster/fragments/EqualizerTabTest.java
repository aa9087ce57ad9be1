/*
 * Checks the equalizer tab against the device-like shadows named below. It covers band labels and
 * slider visibility, presets moving the sliders, each control switching and setting its effect,
 * the reset menu item, picking and playing a track through the menu, and the visualiser and pick
 * dialog following the stored preference. Each test opens the tab afresh through openTab, which
 * also sets activity for the menu clicks and shadow calls that follow.
 */
package com.taldalio.soundbooster.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior.EMULATE;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.taldalio.soundbooster.AppTest;
import com.taldalio.soundbooster.MainActivity;
import com.taldalio.soundbooster.R;
import com.taldalio.soundbooster.helpers.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * DeviceEqualizer replaces Robolectric's equalizer and bass boost with five bands, two presets and
 * a settable strength, and every expected number below depends on that.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {DeviceEqualizer.class, DeviceEqualizer.DeviceBassBoost.class})
public class EqualizerTabTest {

    MainActivity activity;

    // Starts the main screen, taps the second tab and casts what it shows; the cast fails if that
    // tab shows another fragment.
    EqualizerFragment openTab() {
        activity = AppTest.startMain();
        AppTest.tapTab(activity, 1);
        return (EqualizerFragment) AppTest.shown(activity);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bandsAndPresetsShowAndPresetMovesSliders() {
        EqualizerFragment eq = openTab();
        // Band 0 spans 30000 to 120000 mHz, that is 30 Hz to 120 Hz; band 4 spans 7680000 to
        // 30720000 mHz, and its label drops the fraction to read 7kHz-30kHz.
        assertEquals("30Hz-120Hz", eq.bandLabels[0].getText().toString());
        assertEquals("7kHz-30kHz", eq.bandLabels[4].getText().toString());
        assertEquals(View.VISIBLE, eq.bandSliders[4].getVisibility());
        // Only five bands exist, so slider 5 and label 7 onward stay hidden, though the fragment
        // holds more of them.
        assertEquals(View.GONE, eq.bandSliders[5].getVisibility());
        assertEquals(View.GONE, eq.bandLabels[7].getVisibility());
        assertEquals("Rock", eq.presetsSpinner.getAdapter().getItem(1));

        eq.presetsSpinner.setSelection(1);
        // The spinner delivers its selection through the main looper, so the preset applies only
        // once the looper idles; the same holds for the reverb spinner below.
        idle();
        // Preset 1 sets band 0 to 500 mB and band 2 to -100 mB. The results fit 50 plus the level
        // over 30, cut toward zero: 50 + 16 = 66 and 50 - 3 = 47.
        assertEquals(66, eq.bandSliders[0].getProgress());
        assertEquals(47, eq.bandSliders[2].getProgress());
    }

    @Test
    public void controlsDriveTheirEffects() {
        EqualizerFragment eq = openTab();
        eq.bandSliders[1].setProgress(100);
        // Progress 100 gives the top of the 1500 mB range, and progress 25 gives (25 - 50) × 30 =
        // -750.
        assertEquals(1500, eq.equalizer.getBandLevel((short) 1));
        eq.bandSliders[1].setProgress(25);
        assertEquals(-750, eq.equalizer.getBandLevel((short) 1));

        eq.equalizerEnabledBox.setChecked(false);
        assertFalse(eq.equalizer.getEnabled());
        eq.equalizerEnabledBox.setChecked(true);
        assertTrue(eq.equalizer.getEnabled());

        // Private fields are read by name, so renaming one in the fragment breaks this test at run
        // time.
        Virtualizer virtualizer = ReflectionHelpers.getField(eq, "virtualizer");
        LoudnessEnhancer loudness = ReflectionHelpers.getField(eq, "loudnessEnhancer");
        PresetReverb reverb = ReflectionHelpers.getField(eq, "reverb");
        eq.virtualizerEnabledBox.performClick();
        assertTrue(virtualizer.getEnabled());
        // One click turns the virtualiser on at 1000, the top of the platform's strength scale.
        assertEquals(1000, virtualizer.getRoundedStrength());

        eq.bassBoostSeekBar.setProgress(400);
        assertTrue(eq.bassBoostEffect.getEnabled());
        assertEquals(400, eq.bassBoostEffect.getRoundedStrength());
        eq.bassBoostSeekBar.setProgress(0);
        // A bass boost of 0 is expected to turn the effect off rather than run it at zero
        // strength.
        assertFalse(eq.bassBoostEffect.getEnabled());

        eq.loudnessBoostSeekBar.setProgress(100);
        assertTrue(loudness.getEnabled());
        assertEquals(4000, loudness.getTargetGain(), 0);
        eq.loudnessBoostSeekBar.setProgress(0);
        assertFalse(loudness.getEnabled());

        eq.reverbSpinner.setSelection(3);
        idle();
        assertTrue(reverb.getEnabled());
        // Position 3 equals PRESET_LARGEROOM's value, and position 0 turns the reverb off.
        assertEquals(PresetReverb.PRESET_LARGEROOM, reverb.getPreset());
        eq.reverbSpinner.setSelection(0);
        idle();
        assertFalse(reverb.getEnabled());
    }

    @Test
    public void resetPutsBandsAtZeroAndBassBoostOff() {
        EqualizerFragment eq = openTab();
        eq.bandSliders[3].setProgress(90);
        eq.bassBoostSeekBar.setProgress(400);
        shadowOf(activity).clickMenuItem(R.id.action_reset);
        assertEquals(0, eq.equalizer.getBandLevel((short) 3));
        // Level 0 shows as 50, the slider's middle.
        assertEquals(50, eq.bandSliders[3].getProgress());
        assertFalse(eq.bassBoostEffect.getEnabled());
        assertEquals(0, eq.bassBoostSeekBar.getProgress());
    }

    @Test
    public void playPicksATrackAndStopEndsIt() {
        EqualizerFragment eq = openTab();
        // Opening the tab shows the pick dialog first; it is closed with no so that the play
        // item's dialog becomes the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        shadowOf(activity).clickMenuItem(R.id.action_play);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        assertEquals("audio/*", chooser.intent.getType());

        Uri track = Uri.parse("content://media/external/audio/media/1");
        // Registers a 60-second track for this uri so that the shadow player can prepare and play
        // it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, track),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(track));
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_stop).isVisible());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.action_play).isVisible());

        shadowOf(activity).clickMenuItem(R.id.action_stop);
        idle();
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_play).isVisible());

        // Play comes back when a track ends, and when the tab pauses while one plays; a released
        // player throws, as on a device.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(track));
        // Read after each pick, so the behaviour applies to the player now playing that track.
        shadowOf((MediaPlayer) ReflectionHelpers.getField(eq, "mediaPlayer")).setInvalidStateBehavior(EMULATE);
        // Sixty-one seconds passes the end of the 60-second track, so its completion brings play
        // back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_play).isVisible());
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(track));
        shadowOf((MediaPlayer) ReflectionHelpers.getField(eq, "mediaPlayer")).setInvalidStateBehavior(EMULATE);
        eq.onPause();
        eq.onResume();
        // Rebuilds the options menu so that item visibility reflects the state after the pause.
        activity.invalidateOptionsMenu();
        idle();
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_play).isVisible());
    }

    @Test
    public void visualiserAndPickDialogFollowThePreference() {
        openTab();
        View visualizer = ((ViewGroup) activity.findViewById(R.id.parentVisualizer)).getChildAt(0);
        assertEquals(View.VISIBLE, visualizer.getVisibility());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());

        new PreferenceStore(RuntimeEnvironment.getApplication()).setAudioVisualizationPreference(false);
        // Clears the latest dialog so that the null check below sees only what the second opening
        // shows.
        ShadowDialog.reset();
        openTab();
        visualizer = ((ViewGroup) activity.findViewById(R.id.parentVisualizer)).getChildAt(0);
        assertEquals(View.GONE, visualizer.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
