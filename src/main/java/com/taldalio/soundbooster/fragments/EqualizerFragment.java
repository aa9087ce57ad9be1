/*
 * Hosts an audio effects screen: an equalizer, bass boost, loudness enhancer, virtualizer and
 * preset reverb, plus a visualization view and a small media player for a picked audio file.
 * onCreateView builds every effect and wires the sliders, checkboxes and spinners to it.
 * onProgressChanged, onCheckedChanged and the spinner listeners push UI changes into the effects.
 * refreshControls and resetEqualizer read effect state back into the UI. The options menu swaps
 * its play and stop items according to whether mediaPlayer is playing, and the lifecycle callbacks
 * release the player and the visualization view.
 */
package com.taldalio.soundbooster.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.PresetReverb;
import android.media.audiofx.Virtualizer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cleveroad.audiovisualization.DbmHandler;
import com.cleveroad.audiovisualization.GLAudioVisualizationView;
import com.taldalio.soundbooster.R;
import com.taldalio.soundbooster.helpers.PreferenceStore;


public class EqualizerFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,SeekBar.OnSeekBarChangeListener
{
    /**
     * Set to the host activity in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener listener;
    TextView bassBoostLabel =null;
    SeekBar bassBoostSeekBar = null;
    SeekBar loudnessBoostSeekBar = null;
    CheckBox equalizerEnabledBox = null;
    CheckBox virtualizerEnabledBox=null;
    Button resetButton = null;
    Spinner presetsSpinner = null;
    Spinner reverbSpinner = null;
    /**
     * Replaced by a fresh instance in resetEqualizer; the slider and preset handlers check it for
     * null before use.
     */
    Equalizer equalizer = null;
    BassBoost bassBoostEffect = null;
    /**
     * Defaults only; onCreateView overwrites both with the equalizer's band level range, which the
     * Equalizer API gives in millibels.
     */
    int minBandLevel = 0;
    int maxBandLevel = 100;
    private MediaPlayer mediaPlayer;
    private GLAudioVisualizationView visualizer;
    private PreferenceStore prefs;
    /**
     * Audio session the equalizer, bass boost, reverb and loudness enhancer attach to; session 0
     * addresses the global output mix.
     */
    private int audioSessionId = 0;
    /**
     * Eight slots bound to slider_1..slider_8 and slider_label_1..slider_label_8, so only the
     * first eight equalizer bands can get a control.
     */
    SeekBar[] bandSliders = new SeekBar[8];
    TextView[] bandLabels = new TextView[8];
    /**
     * Number of bands reported by the equalizer; the band loops in onProgressChanged,
     * updateBandSliders and resetEqualizer use it as their bound.
     */
    int bandCount = 0;
    private LoudnessEnhancer loudnessEnhancer = null;
    private Virtualizer virtualizer;
    private PresetReverb reverb;
    /**
     * Kept as a field so onActivityResult and the dialog's no button can dismiss the picker.
     */
    private Dialog dialog=null;

    public EqualizerFragment()
    {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the startActivityForResult call in showPickerDialog.
        if (requestCode == 1)
        {
            if(dialog!=null)
            {
                dialog.dismiss();
            }

            if (data != null)
            {
                mediaPlayer = new MediaPlayer();
                audioSessionId = mediaPlayer.getAudioSessionId();
                audioSessionId = 0;

                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try
                {
                    Uri uri = data.getData();
                    if (uri != null)
                    {
                        // setDataSource and prepare run synchronously; any exception from here on
                        // shows the Error toast and leaves the player unstarted.
                        mediaPlayer.setDataSource(getActivity(), uri);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        mediaPlayer.start();
                        // On completion the player is released and the field cleared, then the
                        // menu is rebuilt so play shows again.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                        {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer)
                            {
                                mediaPlayer.release();
                                EqualizerFragment.this.mediaPlayer = null;
                                getActivity().invalidateOptionsMenu();
                            }
                        });
                    }
                    else
                    {
                        Toast.makeText(getActivity(), "Data is null...", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                    Toast.makeText(getActivity(), "Error", Toast.LENGTH_SHORT).show();
                }
                // Rebuilding the menu runs onCreateOptionsMenu, which now hides play and shows
                // stop.
                if (mediaPlayer.isPlaying())
                {
                    getActivity().invalidateOptionsMenu();
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_reset:
                resetEqualizer();
                return true;

            case R.id.action_play:
                showPickerDialog();
                return true;

            case R.id.action_stop:
                // Stopping and then invalidating the menu makes onCreateOptionsMenu show the play
                // item again.
                if (mediaPlayer.isPlaying())
                {
                    mediaPlayer.stop();
                    item.setVisible(false);
                    getActivity().invalidateOptionsMenu();
                }
                return true;
        }



        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.main, menu);
        // Picked by position, so this expects R.menu.main to list play first and stop second.
        MenuItem actionPlay =  menu.getItem(0);
        MenuItem actionStop = menu.getItem(1);

        if (mediaPlayer != null && mediaPlayer.isPlaying())
        {
            actionPlay.setVisible(false);
            actionStop.setVisible(true);
        }
        else
        {
            actionPlay.setVisible(true);
            actionStop.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void showPickerDialog()
    {
        dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog);
        Button button = (Button) dialog.findViewById(R.id.yes);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                System.gc();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setDataAndType(Uri.parse("file:///sdcard/media/audio/notifications"), "audio/*");
                startActivityForResult(intent, 1);
            }
        });
        button = (Button) dialog.findViewById(R.id.no);
        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(dialog!=null)
                {
                    dialog.dismiss();

                }

            }
        });
        dialog.setTitle("Pick...");
        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_eq2, container, false);
        prefs = new PreferenceStore(getActivity());
        // Without this the fragment gets neither onCreateOptionsMenu nor onOptionsItemSelected.
        setHasOptionsMenu(true);

        // A builder with nothing added produces a VM policy with no detections, replacing whatever
        // VM policy was set before.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .build());

        RelativeLayout parentVisualizer=(RelativeLayout) view.findViewById(R.id.parentVisualizer);

        GLAudioVisualizationView.Builder builder = new GLAudioVisualizationView.Builder(getContext());
        visualizer = builder.setBubblesSize(R.dimen.bubble_size)
                .setBubblesRandomizeSize(true)
                .setWavesHeight(R.dimen.wave_height)
                .setWavesFooterHeight(R.dimen.footer_height)
                .setLayersCount(4)
                .setWavesCount(7)
                .setBackgroundColorRes(R.color.av_color_bg)
                .setLayerColors(R.array.av_colors_1)
                .setBubblesPerLayer(16).build();
        visualizer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        parentVisualizer.addView(visualizer);
        // LoudnessEnhancer exists from API 19 on; if it is unavailable or its constructor throws,
        // the field stays null and the loudness slider handler skips it.
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.KITKAT)
        {
        try
        {
            loudnessEnhancer = new LoudnessEnhancer(audioSessionId);
        }
        catch(Exception ex){}
        }
        // With visualization off the view is hidden and the picker dialog is not shown; with it
        // on, the view follows session 0 and the picker opens straight away.
        if(!prefs.getAudioVisualizationPreference())
        {
            visualizer.setVisibility(View.GONE);
        }
        else
        {
            visualizer.setVisibility(View.VISIBLE);
            visualizer.linkTo(DbmHandler.Factory.newVisualizerHandler(getContext(), 0));
            if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) ==
                    Configuration.SCREENLAYOUT_SIZE_LARGE)
            {
            }
        showPickerDialog();
        }
        equalizerEnabledBox = (CheckBox) view.findViewById(R.id.enabled);
        equalizerEnabledBox.setOnCheckedChangeListener(this);
        virtualizerEnabledBox= (CheckBox)view.findViewById(R.id.virtualizer);
        virtualizerEnabledBox.setOnCheckedChangeListener(this);
        presetsSpinner = (Spinner) view.findViewById(R.id.presets_spinner);

        reverbSpinner = (Spinner) view.findViewById(R.id.reverb_spinner);

        if (presetsSpinner != null)
        {
            presetsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    try
                    {
                        if (equalizer != null)
                        {
                            // usePreset loads the preset's band levels into the equalizer and
                            // refreshControls then moves the sliders to match; an
                            // UnsupportedOperationException leaves the sliders as they were.
                            equalizer.usePreset((short) position);
                            equalizer.getPresetName((short) position);
                        }
                        refreshControls();
                    }
                    catch (UnsupportedOperationException ex)
                    {
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });
        }

        bassBoostSeekBar = (SeekBar) view.findViewById(R.id.bass_boost);
        bassBoostSeekBar.setOnSeekBarChangeListener(this);
        bassBoostLabel = (TextView) view.findViewById(R.id.bass_boost_label);
        loudnessBoostSeekBar = (SeekBar) view.findViewById(R.id.loudness_boost);
        loudnessBoostSeekBar.setOnSeekBarChangeListener(this);
        bandSliders[0] =(SeekBar) view.findViewById(R.id.slider_1);
        bandLabels[0] = (TextView) view.findViewById(R.id.slider_label_1);

        bandSliders[1] = (SeekBar) view.findViewById(R.id.slider_2);
        bandLabels[1] = (TextView) view.findViewById(R.id.slider_label_2);

        bandSliders[2] = (SeekBar) view.findViewById(R.id.slider_3);
        bandLabels[2] = (TextView) view.findViewById(R.id.slider_label_3);

        bandSliders[3]=(SeekBar) view.findViewById(R.id.slider_4);
        bandLabels[3] = (TextView)    view.findViewById(R.id.slider_label_4);

        bandSliders[4] = (SeekBar)    view.findViewById(R.id.slider_5);
        bandLabels[4] = (TextView) view.findViewById(R.id.slider_label_5);

        bandSliders[5] = (SeekBar)    view.findViewById(R.id.slider_6);
        bandLabels[5] = (TextView) view.findViewById(R.id.slider_label_6);

        bandSliders[6] = (SeekBar)  view.findViewById(R.id.slider_7);
        bandLabels[6] = (TextView) view.findViewById(R.id.slider_label_7);

        bandSliders[7] = (SeekBar) view.findViewById(R.id.slider_8);
        bandLabels[7] = (TextView) view.findViewById(R.id.slider_label_8);

        // Priority 5; construction happens before any track is picked, so the effect binds to
        // whatever audioSessionId holds now.
        equalizer = new Equalizer(5, audioSessionId);
        // Virtualizer at priority 10 on session 0, the global mix.
        virtualizer= new Virtualizer(10, 0);

        if (equalizer != null)
        {
            // Name i fills slot i of the array.
            short numberOfPresets = equalizer.getNumberOfPresets();
            String[] presetNames = new String[numberOfPresets];
            for (int i = 0; i < numberOfPresets; i++)
            {
                presetNames[i] = equalizer.getPresetName((short) i);
            }

            // Adapter positions equal preset indices, so the spinner position can go straight to
            // usePreset.
            ArrayAdapter<String> presetAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, presetNames);
            presetAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

            presetsSpinner.setAdapter(presetAdapter);

            equalizer.setEnabled(true);
            bandCount = equalizer.getNumberOfBands();

            // Index 0 is the minimum and index 1 the maximum band level, for example -1500 and
            // 1500 millibels.
            short[] bandLimits = equalizer.getBandLevelRange();
            minBandLevel = bandLimits[0];
            maxBandLevel = bandLimits[1];

            // Stops at eight even when the equalizer reports more bands; only sliders inside both
            // bounds get a listener and a frequency label.
            for (int i = 0; i < bandCount && i < 8; i++)
            {
                int[] currentBandLimits = equalizer.getBandFreqRange((short) i);
                bandSliders[i].setOnSeekBarChangeListener(this);
                bandLabels[i].setText(formatBandRange(currentBandLimits));
            }
        }

        // Hides the slots with no matching band; with five bands slots 5, 6 and 7 are hidden, and
        // with eight or more none are.
        for (int i = bandCount; i < 8; i++)
        {
            bandSliders[i].setVisibility(View.GONE);
            bandLabels[i].setVisibility(View.GONE);
        }

        // Bass boost at priority 3 on the same session as the equalizer.
        bassBoostEffect = new BassBoost(3, audioSessionId);


        // Logs the name and type of each effect the device reports.
        AudioEffect.Descriptor[] descriptors=AudioEffect.queryEffects();
        for(AudioEffect.Descriptor fx:descriptors)
        {
            Log.d("TAG",fx.name.toString()+ ", type: " + fx.type.toString());
        }

        try {
            // If this throws, reverb stays null and the reverb spinner handler's catch swallows
            // the resulting exception.
            reverb = new PresetReverb(1, audioSessionId);
        }
        catch (Exception ex){}

        if (reverbSpinner != null)
        {
            // Names come from a resource array; positions 0 to 6 map to the presets in the switch
            // below.
            String[] reverbPresetNames = getResources().getStringArray(R.array.reverb_spn_items);


            ArrayAdapter<String> reverbAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item, reverbPresetNames);
            reverbAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

            reverbSpinner.setAdapter(reverbAdapter);
            reverbSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    try {
                        // Position 0 turns reverb off; any position above 6 turns it on without
                        // changing the preset.
                        reverb.setEnabled(position > 0);
                        switch (position) {
                            case 0:
                                reverb.setPreset(PresetReverb.PRESET_NONE);
                                break;
                            case 1:
                                reverb.setPreset(PresetReverb.PRESET_SMALLROOM);
                                break;
                            case 2:
                                reverb.setPreset(PresetReverb.PRESET_MEDIUMROOM);
                                break;
                            case 3:
                                reverb.setPreset(PresetReverb.PRESET_LARGEROOM);
                                break;
                            case 4:
                                reverb.setPreset(PresetReverb.PRESET_MEDIUMHALL);
                                break;
                            case 5:
                                reverb.setPreset(PresetReverb.PRESET_LARGEHALL);
                                break;
                            case 6:
                                reverb.setPreset(PresetReverb.PRESET_PLATE);
                                break;
                        }
                    }
                    catch (Exception ex)
                    {
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                }
            });
        }

        // Hides the bass boost slider and label when no BassBoost instance is present.
        if (bassBoostEffect == null)
        {
            bassBoostSeekBar.setVisibility(View.GONE);
            bassBoostLabel.setVisibility(View.GONE);
        }
        return view;
    }
    /**
     * Routes by seek bar identity: bass boost, then loudness, and everything else goes to the
     * equalizer branch, which only acts for a slider found among the first bandCount band sliders.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b)
    {

        if (seekBar == bassBoostSeekBar)
        {
            // Bass boost is on only while the slider is above 0.
            bassBoostEffect.setEnabled(i > 0);
            if (bassBoostEffect.getStrengthSupported())
            {
                try
                {
                    // Progress is passed through unchanged as the strength, which BassBoost takes
                    // on a 0 to 1000 scale; a rejected value is ignored.
                    bassBoostEffect.setStrength((short) i);
                }
                catch (Exception ex)
                {
                }
            }
        }


        if (seekBar == loudnessBoostSeekBar)
        {
            if(loudnessEnhancer!=null)
            {
                loudnessEnhancer.setEnabled(true);
                try
                {
                    // Maps progress linearly onto 2000..4000 millibels of target gain; with a
                    // maximum of 100, progress 50 gives 2000 + 2000 * 50 / 100 = 3000.
                    int gain = 2000 + (4000 - 2000) * i / loudnessBoostSeekBar.getMax();
                    loudnessEnhancer.setTargetGain(gain);
                }
                catch (Exception ex)
                {
                }
            }
            // Runs after the enable above, so a slider at 0 ends with the enhancer turned off.
            if(i==0)
            {
                if(loudnessEnhancer!=null)
                {
                    loudnessEnhancer.setEnabled(false);
                }
            }
        }
        else
        {
            // Reached by every seek bar except the loudness one, including the bass boost slider,
            // which matches no band slot and so changes nothing.
            if (equalizer == null) {
                return;
            }

            // map the 0-100 slider position onto the equalizer's band level range
            int bandRange = maxBandLevel - minBandLevel;
            int outerRange = 100;
            // Example: with a range of -1500..1500 and progress 75, targetLevel = -1500 + 3000 *
            // 75 / 100 = 750.
            int targetLevel = minBandLevel + (bandRange * i) / outerRange;
            for (int x = 0; x < bandCount; x++) {
                if (bandSliders[x] == seekBar) {
                    try {
                        equalizer.setBandLevel((short) x, (short) targetLevel);
                    } catch (Exception ex) {
                    }
                    // A seek bar is tied to one band, so the search ends at the first match.
                    return;
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {

    }
    /**
     * Example: a band range of 60000 to 910000 millihertz formats as "60Hz-910Hz".
     */
    public String formatBandRange(int[] bandFreqRange)
    {
// bandFreqRange[0] and bandFreqRange[1] are the lowest and highest
        // frequencies of the band, in millihertz
        return formatFrequency(bandFreqRange[0]) + "-" + formatFrequency(bandFreqRange[1]);
    }

    public String formatFrequency(int millihertz)
    {
        String suffix = "";
        // Anything under 1 Hz formats as an empty string; the other cases use integer division, so
        // 3600000 millihertz gives "3kHz".
        if (millihertz < 1000) {
            return "";
        } else if (millihertz < 1000000) {
            millihertz /= 1000;
            suffix = "Hz";
        } else {
            millihertz /= 1000000;
            suffix = "kHz";
        }

        return "" + millihertz + suffix;
    }
    public void updateBandSliders()
    {
        // setProgress calls this fragment's onProgressChanged, so each band's level is written
        // back through the mapping there.
        for (int i = 0; i < bandCount; i++)
        {
            short level = 0;
            if (equalizer != null)
            {
                level = equalizer.getBandLevel((short) i);
            }

            // Assumes a range symmetric about 0; with -1500..1500, level 750 gives 750 * 100 /
            // 3000 + 50 = 75, and level 0 gives 50.
            int progress = ((level) * 100) / (maxBandLevel - minBandLevel);
            progress += 50;
            bandSliders[i].setProgress(progress);
        }
    }

    public void updateBassBoostSlider()
    {
        if (bassBoostEffect != null)
        {
            // The rounded strength is on the 0 to 1000 scale, and SeekBar clamps anything above
            // its maximum.
            bassBoostSeekBar.setProgress(bassBoostEffect.getRoundedStrength());
        }
        else
        {
            bassBoostSeekBar.setProgress(0);
        }
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b)
    {
        if (compoundButton == equalizerEnabledBox)
        {
            // Turns the equalizer on or off for the box's checked state.
            equalizer.setEnabled(b);
        }

        if(compoundButton==virtualizerEnabledBox)
        {
            // The strength is set to 1000, the top of the Virtualizer scale, on every toggle,
            // whether on or off; a rejected strength is ignored.
            virtualizer.setEnabled(b);

            try
            {
                virtualizer.setStrength((short) 1000);
            }
            catch(Exception ex){}
        }
    }
    @Override
    public void onClick(View view) {
        // Clicks on any view other than resetButton are ignored.
        if (view == resetButton)
        {
            resetEqualizer();
        }
    }

    public void refreshControls()
    {
        // Sliders are synced before the checkbox; setChecked can call onCheckedChanged, which sets
        // the equalizer to the state it already reports.
        updateBandSliders();
        updateBassBoostSlider();
        equalizerEnabledBox.setChecked(equalizer.getEnabled());
    }

    /**
     * Releases the equalizer and replaces it with a new, enabled instance on session 0, sets every
     * band to 0 and turns bass boost off, then syncs the controls. With a symmetric range, level 0
     * puts each band slider at 50.
     */
    public void resetEqualizer()
    {
        // The old instance is released before its replacement is created, so its native engine is
        // freed.
        equalizer.release();
        equalizer = new Equalizer(5, 0);
        if (equalizer != null)
        {
            equalizer.setEnabled(true);
            // bandCount still comes from the equalizer created in onCreateView.
            for (short i = 0; i < bandCount; i++)
            {
                equalizer.setBandLevel(i, (short) 0);
            }
        }

        if (bassBoostEffect != null)
        {
            bassBoostEffect.setEnabled(false);
            bassBoostEffect.setStrength((short) 0);
        }
        refreshControls();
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
            throw new RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();

        // Releases the player if it is still held when the fragment leaves its activity.
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
        }
        listener = null;
    }


    @Override
    public void onResume()
    {
        super.onResume();
        if(visualizer!=null)
        {
            visualizer.onResume();
        }
    }

    @Override
    public void onPause()
    {
        // Pauses visualization rendering, then releases the player and clears the field so
        // onDestroy and the menu find no player.
        visualizer.onPause();
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        // Frees the visualization view's resources before the fragment is destroyed.
        visualizer.release();
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
    /**
     * Declares no methods; onAttach uses it only as a type check on the host.
     */
    public interface OnFragmentInteractionListener
    {
    }
}
