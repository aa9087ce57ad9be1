/*
 * The progress field joins drawing and touch: each move event is turned into a value and handed to
 * setProgress, which stores it, calls invalidate so onDraw repaints, and notifies both listeners.
 * The label and color setters only store and invalidate. Sizes are recomputed on every draw from
 * the current width and height.
 */
package com.taldalio.soundbooster.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round knob from 0 to 100. It draws its title label, its label and a progress arc clockwise
 * from the top; dragging round it moves the progress to the angle of the touch.
 */
public class Croller extends View {

    /**
     * Shared by arcs and text; each part of onDraw sets style, color and size before drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private String titleLabel = "";
    private String label = "";
    /**
     * Not clamped by setProgress; touch only yields 0 to 100.
     */
    private int progress = 0;
    private int progressPrimaryColor = 0xFF3F51B5;
    private OnProgressChangedListener progressChangedListener;
    private CrollerListener crollerListener;

    public Croller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // For a 200 by 300 view: center (100, 150), radius 85, stroke about 14, so the ring stays
        // inside the shorter side.
        float radius = Math.min(centerX, centerY) * 0.85f;
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 6);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arcBounds, 0, 360, false, paint);
        paint.setColor(progressPrimaryColor);
        // Canvas angles run clockwise from three o'clock, so -90 is the top; progress 25 sweeps 90
        // degrees, from top to right.
        canvas.drawArc(arcBounds, -90, progress * 360f / 100, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(radius / 3);
        canvas.drawText(label, centerX, centerY + radius / 8, paint);
        paint.setTextSize(radius / 5);
        canvas.drawText(titleLabel, centerX, centerY + radius / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (crollerListener != null) {
                    crollerListener.onStartTracking(this);
                }
                // Returning true claims the gesture, so move and up events keep arriving.
                return true;
            case MotionEvent.ACTION_MOVE:
                // 0 at the top, growing clockwise to 100 just left of it.
                double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f,
                        getHeight() / 2f - event.getY()));
                // A touch level with the center on the right gives atan2 90, so 25; on the left
                // -90 becomes 270, so 75; straight below gives 180, so 50; just left of the top,
                // 359 rounds to 100.
                int newProgress = (int) Math.round((angle < 0 ? angle + 360 : angle) * 100 / 360);
                // setProgress always notifies, so equal values are dropped here.
                if (newProgress != progress) {
                    setProgress(newProgress);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (crollerListener != null) {
                    crollerListener.onStopTracking(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    public void setTitleLabel(String titleLabel) {
        this.titleLabel = titleLabel;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Redraws and reports the value to both listeners, even when it is unchanged.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
        if (progressChangedListener != null) {
            progressChangedListener.onProgressChanged(progress);
        }
        if (crollerListener != null) {
            crollerListener.onProgressChanged(this, progress);
        }
    }

    public void setProgressPrimaryColor(int progressPrimaryColor) {
        this.progressPrimaryColor = progressPrimaryColor;
        invalidate();
    }

    /**
     * Replaces any earlier listener.
     */
    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.progressChangedListener = listener;
    }

    public void setOnCrollerChangeListener(CrollerListener listener) {
        this.crollerListener = listener;
    }

    public interface OnProgressChangedListener {
        void onProgressChanged(int progress);
    }
}
