package com.taldalio.soundbooster.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.taldalio.soundbooster.R;
import com.taldalio.soundbooster.helpers.PreferenceStore;

/**
 * Four checkboxes bound to PreferenceStore; each change is stored at once, and the host is told
 * of the two settings it acts on.
 */
public class SettingsFragment extends Fragment implements CompoundButton.OnCheckedChangeListener
{
    private SettingsListener listener;
    private PreferenceStore prefs;

    public SettingsFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        prefs = new PreferenceStore(getActivity());
        bindBox(view, R.id.double_click, prefs.getDoubleClickPreference());
        bindBox(view, R.id.reminder, prefs.getReminderPreference());
        bindBox(view, R.id.status_icon, prefs.getNotificationIconPreference());
        bindBox(view, R.id.audio_visualization, prefs.getAudioVisualizationPreference());
        return view;
    }

    // The stored value is shown before the listener is set, so opening the tab stores nothing.
    private void bindBox(View view, int id, boolean state)
    {
        CheckBox box = (CheckBox) view.findViewById(id);
        box.setChecked(state);
        box.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton box, boolean state)
    {
        switch (box.getId())
        {
        case R.id.double_click:
            prefs.setDoubleClickPreference(state);
            break;
        case R.id.reminder:
            prefs.setReminderPreference(state);
            listener.scheduleReminder();
            break;
        case R.id.status_icon:
            prefs.setNotificationIconPreference(state);
            listener.updateStatusNotification();
            break;
        case R.id.audio_visualization:
            prefs.setAudioVisualizationPreference(state);
            break;
        }
    }

    /**
     * The host must implement SettingsListener; any other context throws immediately.
     */
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof SettingsListener)
        {
            this.listener = (SettingsListener) context;
        }
        else
        {
            throw new RuntimeException(context.toString() + " must implement SettingsListener");
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    /**
     * The host acts on the status-icon and reminder settings as soon as they change.
     */
    public interface SettingsListener
    {
        void updateStatusNotification();

        void scheduleReminder();
    }
}
