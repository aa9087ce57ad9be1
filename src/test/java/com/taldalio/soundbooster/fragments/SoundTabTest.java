/*
 * Checks the sound tab's knobs. The media knob opens at the music volume; a drag moves it at once,
 * but the stream and its preference are set only on release. The notifications knob sets the alarm
 * stream and its preference at each change. Native graphics let the first test read a pixel of the
 * drawn arc.
 */
package com.taldalio.soundbooster.fragments;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.taldalio.soundbooster.AppTest;
import com.taldalio.soundbooster.MainActivity;
import com.taldalio.soundbooster.R;
import com.taldalio.soundbooster.helpers.Croller;
import com.taldalio.soundbooster.helpers.PreferenceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SoundTabTest {

    /**
     * The shadow audio manager is shared with the app, so volumes set here are what the knobs
     * read.
     */
    final AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.AUDIO_SERVICE);
    final PreferenceStore prefs = new PreferenceStore(RuntimeEnvironment.getApplication());

    /**
     * Sends one event straight to the knob at the current uptime, with no meta state.
     */
    static void touch(Croller knob, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        knob.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void knobsOpenAtStreamVolumesAndDragSetsMediaOnRelease() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        MainActivity activity = AppTest.startMain();
        Croller media = (Croller) activity.findViewById(R.id.knobMedia);
        assertEquals(47, media.getProgress());

        // Pressing at the top centre and moving to the right middle is a quarter turn clockwise,
        // which gives progress 25.
        touch(media, MotionEvent.ACTION_DOWN, media.getWidth() / 2f, 0);
        touch(media, MotionEvent.ACTION_MOVE, media.getWidth(), media.getHeight() / 2f);
        assertEquals(25, media.getProgress());
        // Still 7: the drag alone leaves the stream untouched until release.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        touch(media, MotionEvent.ACTION_UP, media.getWidth(), media.getHeight() / 2f);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(4, prefs.getInt("mediaSoundValue", 0));

        // The arc is drawn clockwise from the top in the colour of its percent: hue 90 at 25.
        Bitmap bitmap = Bitmap.createBitmap(media.getWidth(), media.getHeight(), Bitmap.Config.ARGB_8888);
        media.draw(new Canvas(bitmap));
        // The sample point lies on the arc radius, 0.85 of half the width, at 45 degrees clockwise
        // from the top (0.7071 is sin 45), halfway along the quarter arc.
        float radius = media.getWidth() / 2f * 0.85f;
        assertEquals(Color.HSVToColor(new float[]{90, 1, 1}), bitmap.getPixel(
                (int) (media.getWidth() / 2f + radius * 0.7071f), (int) (media.getHeight() / 2f - radius * 0.7071f)));
    }

    @Test
    public void notificationsKnobSetsAlarmAtEachChange() {
        MainActivity activity = AppTest.startMain();
        Croller alarm = (Croller) activity.findViewById(R.id.knobNotification);
        // Unlike the media knob, setting progress here writes the alarm stream and its preference
        // straight away.
        alarm.setProgress(50);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_ALARM));
        assertEquals(3, prefs.getInt("alarmSoundValue", 0));
    }
}
