/*
 * Shows three rotary knobs that set the system, media and alarm stream volumes through
 * AudioManager. onCreateView reads each stream's current and maximum volume and stores the current
 * values in PreferenceStore. It then attaches each knob's listeners and puts each knob at its
 * stored value times a scale factor. Knob moves go the other way: percentage divided by that
 * factor, rounded, becomes the stream volume, which is applied and stored under the same keys.
 */
package com.taldalio.soundbooster.fragments;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taldalio.soundbooster.R;
import com.taldalio.soundbooster.helpers.Croller;
import com.taldalio.soundbooster.helpers.CrollerListener;
import com.taldalio.soundbooster.helpers.PreferenceStore;

public class HomeFragment extends Fragment
{
    /**
     * Set to the host activity in onAttach and cleared in onDetach.
     */
    private HomeFragment.OnFragmentInteractionListener listener;

    private String firstParam;
    private String secondParam;
    private PreferenceStore prefs;
    private AudioManager audioManager;
    private Vibrator vibrator = null;
    /**
     * Filled by readVolumes from AudioManager before the knobs are set up.
     */
    private Integer maxSystemVolume = 0;
    private Integer systemVolume = 0;
    private Integer maxMediaVolume = 0;
    private Integer mediaVolume = 0;
    private Integer maxAlarmVolume = 0;
    private Integer alarmVolume = 0;
    private Integer unusedVolume = 0;
    private Integer callVolume = 0;

    // 15-step volume channels are different, we must use scaling factor
    double defaultScale = 14.3;                   // for volume changes
    /**
     * Chosen by scaleFor when a stream's maximum is 15: 100 / 6.65 is about 15.04, which rounds to
     * volume 15, while defaultScale maps 100 to 100 / 14.3 = 6.99, which rounds to 7.
     */
    double lowScale = 6.65;                      // if max for the channel is 15 and not 7
    double altScale = 14.3;
    double midScale = 7.15;
    double highScale = 16.6;

    /**
     * The three knobs come from the inflated layout in onCreateView and are used by every setup
     * method and by restoreKnobs.
     */
    private Croller notificationKnob = null;
    private Croller mediaKnob = null;
    private Croller systemKnob = null;

    public HomeFragment()
    {
    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The optional arguments are read under the keys param1 and param2.
        if (getArguments() != null)
        {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
        prefs = new PreferenceStore(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Both services must be set before readVolumes runs, since it calls audioManager.
        vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);

        // Get knobs objects
        notificationKnob = (Croller) view.findViewById(R.id.knobNotification);
        mediaKnob = (Croller) view.findViewById(R.id.knobMedia);
        systemKnob = (Croller) view.findViewById(R.id.knobSystem);

        // Read the current volumes
        readVolumes();

        // Initialise knobs
        initKnobs(view);
        // Runs after readVolumes, which has just written the keys it reads, and after initKnobs,
        // so these positions replace the one setupNotificationKnob set.
        restoreKnobs();

        return view;
    }
    // Scaling factor between knob percentage and volume steps, depending on the stream's maximum
    private double scaleFor(int streams) {
        // Example: scaleFor(15) returns 6.65, and any other maximum, such as 7, returns 14.3.
        return streams == 15 ? lowScale : defaultScale;
    }


    protected void restoreKnobs()
    {
        // Example: media volume 10 of 15 gives round(10 * 6.65) = round(66.5) = 67, and a knob at
        // 67 maps back to round(67 / 6.65) = 10.
        int sysScaled = (int) Math.round(prefs.getInt("systemSoundValue", systemVolume) * scaleFor(maxSystemVolume));
        int mediaScaled = (int) Math.round(prefs.getInt("mediaSoundValue", mediaVolume) * scaleFor(maxMediaVolume));
        int alarmScaled = (int) Math.round(prefs.getInt("alarmSoundValue", alarmVolume) * scaleFor(maxAlarmVolume));
        systemKnob.setProgress(sysScaled);
        mediaKnob.setProgress(mediaScaled);
        notificationKnob.setProgress(alarmScaled);
    }

    // Get current and max volumes for each stream
    protected void readVolumes()
    {
        // Maximums drive scaleFor; the current values are saved below so restoreKnobs shows the
        // device's present volumes.
        maxSystemVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        maxMediaVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        maxAlarmVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);

        systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        mediaVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        alarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        callVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

        prefs.setInt("systemSoundValue", systemVolume);
        prefs.setInt("mediaSoundValue",  mediaVolume);
        prefs.setInt("alarmSoundValue", alarmVolume);
    }

    private void initKnobs(View view)
    {
        // Setup order is system, media, then notification, and each call attaches listeners to one
        // knob.
        setupSystemKnob(view);
        setupMediaKnob(view);
        setupNotificationKnob(view);
    }
    private void setupNotificationKnob(View view)
    {
        notificationKnob.setTitleLabel(getString(R.string.notifications));
        // Uses the stored volume step unscaled; restoreKnobs replaces it with the scaled
        // percentage right after.
        notificationKnob.setProgress(prefs.getInt("alarmSoundValue", systemVolume));
        notificationKnob.setOnProgressChangedListener(new Croller.OnProgressChangedListener()
        {
            @Override
            public void onProgressChanged(int i)
            {
                SpannableString percent = new SpannableString(i + " %");
                percent.setSpan(new RelativeSizeSpan(1f), String.valueOf(percent).length() - 1, String.valueOf(percent).length(), 0);
                // Unlike the media and system knobs, this knob applies and stores the alarm volume
                // on each progress change, not when tracking stops.
                notificationKnob.setLabel(percent.toString());

                // Scale progress due to break in volume levels for 15-step streams
                int volume = (int) Math.round(i / scaleFor(maxAlarmVolume));

                // Set volume
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, volume, AudioManager.FLAG_PLAY_SOUND);
                // Write values to storage
                prefs.setInt("alarmSoundValue", volume);
                Log.d("pip", "onProgressChanged - 1");
            }
        });
        // This listener only logs; the volume work happens in the listener above.
        notificationKnob.setOnCrollerChangeListener(new CrollerListener() {
            @Override
            public void onProgressChanged(Croller croller, int i)
            {
                Log.d("pip", "onProgressChanged - 2");
            }

            @Override
            public void onStartTracking(Croller croller)
            {

            }
            @Override
            public void onStopTracking(Croller croller)
            {

            }
        });
    }

    private void setupMediaKnob(View view)
    {
        mediaKnob.setTitleLabel(getString(R.string.media));
        // Media volume is applied only when the drag ends; during the drag only the label and
        // color follow the knob.
        mediaKnob.setOnProgressChangedListener(new Croller.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int i) {

            }
        });
        mediaKnob.setOnCrollerChangeListener(new CrollerListener() {
            @Override
            public void onProgressChanged(Croller croller, int i)
            {
                // Update label
                mediaKnob.setLabel(String.valueOf(croller.getProgress())+"%");
                setKnobColor(croller, i ,100);
            }

            @Override
            public void onStartTracking(Croller croller) {
            }
            @Override
            public void onStopTracking(Croller croller)
            {
                // Example: a knob left at 67 with a maximum of 15 sets STREAM_MUSIC to round(67 /
                // 6.65) = 10 and stores 10.
                SpannableString percent = new SpannableString(croller.getProgress() + " %");
                percent.setSpan(new RelativeSizeSpan(1f), String.valueOf(percent).length() - 1, String.valueOf(percent).length(), 0);
                // Scale progress due to break in volume levels for 15-step streams
                int volume = (int) Math.round(croller.getProgress() / scaleFor(maxMediaVolume));
                // Set volume
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_PLAY_SOUND);
                // Write values to storage
                prefs.setInt("mediaSoundValue", volume);
            }
        });
    }


    private void setupSystemKnob(View view)
    {

        systemKnob.setTitleLabel(getString(R.string.system));

        // Works like the media knob: the label and color follow the drag, and STREAM_SYSTEM is set
        // and stored when the drag ends.
        systemKnob.setOnProgressChangedListener(new Croller.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(int i) {

            }
        });
        systemKnob.setOnCrollerChangeListener(new CrollerListener() {
            @Override
            public void onProgressChanged(Croller croller, int i)
            {
                setKnobColor(croller, i ,100);
                systemKnob.setLabel(String.valueOf(i)+"%");
            }

            @Override
            public void onStartTracking(Croller croller) {

            }

            @Override
            public void onStopTracking(Croller croller)
            {
                SpannableString percent = new SpannableString(croller.getProgress() + " %");
                percent.setSpan(new RelativeSizeSpan(1f), String.valueOf(percent).length() - 1, String.valueOf(percent).length(), 0);
                // Scale progress due to break in volume levels for 15-step streams
                int volume = (int) Math.round(croller.getProgress() / scaleFor(maxSystemVolume));
                // Set volume
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, volume, AudioManager.FLAG_PLAY_SOUND);
                // Write values to storage
                prefs.setInt("systemSoundValue", volume);
            }
        });

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The host activity must implement the interface, or attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener)
        {
            this.listener = (OnFragmentInteractionListener) context;
        }
        else
        {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }
    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    private void setKnobColor(Croller croller, int percentage, int maxLevel)
    {
        float[] hsv = new float[3];
        // Hue moves linearly with the percentage: 50 of 100 gives 180 degrees, while 0 and 100
        // give 0 and 360, which are the same red; saturation and value stay at full.
        hsv[0] = (float)360*percentage/maxLevel;
        hsv[1] = 1;
        hsv[2] = 1;
        croller.setProgressPrimaryColor(Color.HSVToColor(hsv));
    }

    /**
     * Declares no methods; onAttach uses it only as a type check on the host.
     */
    public interface OnFragmentInteractionListener
    {
    }
}
