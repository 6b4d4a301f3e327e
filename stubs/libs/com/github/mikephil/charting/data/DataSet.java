/*
 * Stand-in for MPAndroidChart, which no registry here serves (see README): only what the app calls.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/** The entries of one series, its label and the colours it is drawn in. */
public abstract class DataSet {

    private final List<BarEntry> entries;
    private final String label;
    /**
     * Stays null until setColors, whereas MPAndroidChart starts a series with one default colour.
     */
    private int[] colors;

    public DataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int[] getColors() {
        return colors;
    }
}
