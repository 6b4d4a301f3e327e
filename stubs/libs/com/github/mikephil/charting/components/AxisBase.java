/*
 * Stand-in for MPAndroidChart, which no registry here serves (see README): only what the app calls.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {

    public void setDrawGridLines(boolean enabled) {
    }

    /**
     * Ignored here, unlike MPAndroidChart.
     */
    public void removeAllLimitLines() {
    }
}
