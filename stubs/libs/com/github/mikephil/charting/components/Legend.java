/*
 * Stand-in for MPAndroidChart, which no registry here serves (see README): only what the app calls.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /**
     * Only CIRCLE here; MPAndroidChart also has SQUARE and LINE.
     */
    public enum LegendForm { CIRCLE }

    public void setWordWrapEnabled(boolean enabled) {
    }

    public void setForm(LegendForm form) {
    }
}
