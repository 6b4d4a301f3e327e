/*
 * Stand-in for MPAndroidChart, which no registry here serves (see README): only what the app calls.
 */
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    /** Five colours far enough apart to tell neighbouring bars and slices apart. */
    public static final int[] COLORFUL_COLORS = {
            0xFFE53935, 0xFF1E88E5, 0xFF43A047, 0xFFFDD835, 0xFF8E24AA
    };
}
