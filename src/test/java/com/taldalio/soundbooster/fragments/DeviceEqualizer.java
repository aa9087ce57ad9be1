package com.taldalio.soundbooster.fragments;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioEffect;
import org.robolectric.shadows.ShadowEqualizer;

/**
 * A device-like equalizer for Robolectric, whose own has no presets and a level range of 0..0:
 * five bands of -1500..1500 mB, each four times the frequency of the one before, and two presets;
 * with a bass boost whose strength can be set, which Robolectric's says it can't.
 */
@Implements(Equalizer.class)
public class DeviceEqualizer extends ShadowEqualizer {

    static final short[][] PRESETS = {{300, 0, 0, 0, 300}, {500, 300, -100, 300, 500}};
    final short[] levels = new short[5];

    @Implementation
    protected void __constructor__(int priority, int audioSession) {
    }

    @Implementation
    protected short getNumberOfBands() {
        return 5;
    }

    @Implementation
    protected short[] getBandLevelRange() {
        return new short[]{-1500, 1500};
    }

    @Implementation
    protected int[] getBandFreqRange(short band) {
        return new int[]{30000 << (2 * band), 30000 << (2 * band + 2)};
    }

    @Implementation
    protected short getNumberOfPresets() {
        return 2;
    }

    @Implementation
    protected String getPresetName(short preset) {
        return preset == 0 ? "Normal" : "Rock";
    }

    @Implementation
    protected void usePreset(short preset) {
        System.arraycopy(PRESETS[preset], 0, levels, 0, 5);
    }

    @Implementation
    protected void setBandLevel(short band, short level) {
        levels[band] = level;
    }

    @Implementation
    protected short getBandLevel(short band) {
        return levels[band];
    }

    @Implements(BassBoost.class)
    public static class DeviceBassBoost extends ShadowAudioEffect {
        short strength;

        @Implementation
        protected boolean getStrengthSupported() {
            return true;
        }

        @Implementation
        protected void setStrength(short strength) {
            this.strength = strength;
        }

        @Implementation
        protected short getRoundedStrength() {
            return strength;
        }
    }
}
