/*
 * Stand-in for MPAndroidChart, which no registry here serves (see README): only what the app calls.
 */
package com.github.mikephil.charting.data;

import java.util.List;

/** The x labels of a chart and its series; entry i of the series stands at label i. */
public abstract class ChartData<T extends DataSet> {

    private final List<String> xLabels;
    /**
     * Holds one series only, where MPAndroidChart keeps a list of them.
     */
    private final T dataSet;

    public ChartData(List<String> xLabels, T dataSet) {
        this.xLabels = xLabels;
        this.dataSet = dataSet;
    }

    public List<String> getXLabels() {
        return xLabels;
    }

    public T getDataSet() {
        return dataSet;
    }
}
