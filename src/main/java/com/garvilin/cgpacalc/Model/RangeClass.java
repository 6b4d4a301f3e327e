/*
 * Judges every edit by the whole text it would leave: returning null lets the edit through, and
 * returning the replaced span cancels it.
 */
package com.garvilin.cgpacalc.Model;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a grade field's text a number within min..max. An edit, a deletion too, goes through only
 * when the text it would leave is such a number or empty.
 */
public class RangeClass implements InputFilter {

    private float min, max;

    /**
     * Bounds are parsed once, as floats; a bound that isn't a number throws NumberFormatException
     * here.
     */
    public RangeClass(String min, String max) {
        this.min = Float.parseFloat(min);
        this.max = Float.parseFloat(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Example: with dest "4." and "5" typed at 2, result is "4.5", above a max of 4, so the
        // empty span 2..2 is returned and nothing is inserted.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            float value = Float.parseFloat(result);
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException e) {
            // not a number, e.g. "."
        }
        // Keeps the text the edit would replace or delete.
        return dest.subSequence(dstart, dend);
    }
}
