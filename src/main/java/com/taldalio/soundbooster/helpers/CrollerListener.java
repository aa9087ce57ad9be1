/*
 * Receives a Croller's progress value and the start and end of tracking it.
 */
package com.taldalio.soundbooster.helpers;

public interface CrollerListener {

    void onProgressChanged(Croller croller, int progress);

    void onStartTracking(Croller croller);

    void onStopTracking(Croller croller);
}
