/*
 * Stand-in for MPAndroidChart, which no registry here serves (see README): only what the app calls.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

/** Display settings of a chart part; the stand-in draws nothing, so it keeps none of them. */
public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }

    public void setTypeface(Typeface typeface) {
    }
}
