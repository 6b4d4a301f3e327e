package com.garvilin.cgpacalc;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** What a user does on a screen, as the tests do it. */
final class TestSupport {

    private TestSupport() {
    }

    /** Types the text key by key, so each key goes through the field's input filters. */
    static void type(View root, int field, String text) {
        EditText editText = root.findViewById(field);
        for (char c : text.toCharArray()) {
            editText.getText().append(c);
        }
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void clickBack(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** The chart's labels, each followed by its value: "MatPhy=4.0". */
    static List<String> chartPoints(View root, int chartId) {
        ChartData<?> data = ((Chart<?>) root.findViewById(chartId)).getData();
        List<String> points = new ArrayList<>();
        for (BarEntry entry : data.getDataSet().getEntries()) {
            points.add(data.getXLabels().get(entry.getXIndex()) + "=" + entry.getVal());
        }
        return points;
    }
}
