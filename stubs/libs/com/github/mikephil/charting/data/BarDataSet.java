/*
 * Stand-in for MPAndroidChart, which no registry here serves (see README): only what the app calls.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
