/*
 * Sets an arc's integer progress on each frame of a standard Android animation, stepping linearly
 * from a start value to an end value.
 */
package com.veltabex.mydevicespecs.adoptersClasses;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.github.lzyzsd.circleprogress.ArcProgress;

/**
 * Moves an ArcProgress from one progress value to another over the animation's duration.
 */
public class ProgressBarAnimation extends Animation {
    private ArcProgress progressBar;
    private float from;
    private float to;

    public ProgressBarAnimation(ArcProgress progressBar, float from, float to) {
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // interpolatedTime runs from 0 at the start to 1 at the end, and the int cast truncates.
        // Example: from 0 to 75 at 0.5 gives 37.5, which is set as 37.
        progressBar.setProgress((int) (from + (to - from) * interpolatedTime));
    }
}
