/*
 * Helpers that drive a screen as a user would and read back what it shows. click and type go
 * through real listeners and filters, and the assert helpers bundle checks shared by the CGPA and
 * semester tests.
 */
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

import static org.junit.Assert.assertEquals;

/** What a user does on a screen, as the tests do it. */
final class TestSupport {

    private TestSupport() {
    }

    /** Types the text key by key, so each key goes through the field's input filters. */
    static void type(View root, int field, String text) {
        EditText editText = root.findViewById(field);
        for (char c : text.toCharArray()) {
            // Each append is one edit, so a key the filter refuses is lost while later keys still
            // apply; text is added to what the field already holds.
            editText.getText().append(c);
        }
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Runs what the click posted to the main looper, so results are on screen when click
        // returns.
        ShadowLooper.idleMainLooper();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void clickBack(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation button is the toolbar's ImageButton child; every such child is
            // clicked.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /**
     * Types a failing grade and each boundary grade into the given fields and asks for the result:
     * the first field's letter, the result's letter and its remark.
     */
    static void assertGradesAtBoundaries(View screen, int... fields) {
        // Each row: grade typed, letter expected beside the first field, overall letter, remark;
        // 3.0 and 3.3 both give B.
        String[][] expected = {
                {"2", "F", "F", "Fail"},
                {"2.7", "B-", "B-", "Pass"},
                {"3.0", "B", "B", "Second Divison"},
                {"3.3", "B", "B", "Second Divison"},
                {"3.7", "A-", "A-", "Very Good"},
                {"4", "A", "A", "Distinction"}};
        for (String[] row : expected) {
            // Reset comes first, because type appends and would join this grade to the previous
            // row's.
            click(screen, R.id.btn_reset);
            for (int field : fields) {
                type(screen, field, row[0]);
            }
            click(screen, R.id.btn_result);
            // The typed grade is the failure message, naming the row that broke.
            assertEquals(row[0], row[1], text(screen, R.id.tv_phy651));
            assertEquals(row[0], row[2], text(screen, R.id.tv_grade));
            assertEquals(row[0], row[3], text(screen, R.id.tv_remark));
        }
    }

    /** After Reset: the first field and its letter are empty, and no result or chart shows. */
    static void assertCleared(View screen) {
        assertEquals("", text(screen, R.id.ed_phy651));
        assertEquals("", text(screen, R.id.tv_phy651));
        assertEquals("", text(screen, R.id.tv_sgpa));
        for (int id : new int[]{R.id.lin_result, R.id.lin_remark, R.id.barchart, R.id.piechart}) {
            assertEquals(View.GONE, screen.findViewById(id).getVisibility());
        }
    }

    /** The chart's labels, each followed by its value: "MatPhy=4.0". */
    static List<String> chartPoints(View root, int chartId) {
        ChartData<?> data = ((Chart<?>) root.findViewById(chartId)).getData();
        List<String> points = new ArrayList<>();
        for (BarEntry entry : data.getDataSet().getEntries()) {
            // getXIndex picks the label from the x labels; getVal is a float, printed like 4.0.
            points.add(data.getXLabels().get(entry.getXIndex()) + "=" + entry.getVal());
        }
        return points;
    }
}
