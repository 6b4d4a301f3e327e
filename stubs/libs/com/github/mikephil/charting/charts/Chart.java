/*
 * Stand-in for MPAndroidChart, which no registry here serves (see README): only what the app calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

/** A chart keeps the data it is given; as a renderer stand-in it draws nothing and runs no animation. */
public abstract class Chart<T extends ChartData<?>> extends View {

    private T data;
    private final Legend legend = new Legend();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * Does nothing here, while MPAndroidChart animates the values along the y axis over this time.
     */
    public void animateY(int durationMillis) {
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
    }
}
