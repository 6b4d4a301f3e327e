/*
 * Robolectric checks of CGPAvity: typing four semester GPAs updates each letter at once, and
 * Result computes their plain mean with a letter, a remark and two charts. Grade fields reject
 * out-of-range edits, empty input is refused and Reset clears everything. TestSupport does the
 * typing and clicking, so the app's own input filters and listeners run.
 */
package com.garvilin.cgpacalc;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.garvilin.cgpacalc.TestSupport.assertCleared;
import static com.garvilin.cgpacalc.TestSupport.assertGradesAtBoundaries;
import static com.garvilin.cgpacalc.TestSupport.chartPoints;
import static com.garvilin.cgpacalc.TestSupport.click;
import static com.garvilin.cgpacalc.TestSupport.clickBack;
import static com.garvilin.cgpacalc.TestSupport.text;
import static com.garvilin.cgpacalc.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CgpaTest {

    /**
     * JUnit builds a new instance per test method, so every test starts on a fresh, fully set-up
     * activity.
     */
    private final CGPAvity cgpa = Robolectric.buildActivity(CGPAvity.class).setup().get();
    private final View screen = cgpa.getWindow().getDecorView();
    /**
     * fields and letters are parallel: index i is semester i's input and its letter view.
     */
    private final int[] fields = {R.id.ed_phy651, R.id.ed_phy661, R.id.ed_phy662, R.id.ed_phy663};
    private final int[] letters = {R.id.tv_phy651, R.id.tv_phy661, R.id.tv_phy662, R.id.tv_phy663};

    @Test
    public void cgpaIsTheMeanOfFourSemestersAndBackCloses() {
        String[] grades = {"4", "3", "3.5", "3.5"};
        String[] expected = {"A", "B", "B+", "B+"};
        for (int i = 0; i < grades.length; i++) {
            type(screen, fields[i], grades[i]);
            assertEquals(expected[i], text(screen, letters[i]));
        }

        // (4 + 3 + 3.5 + 3.5) / 4 = 3.50, which maps to B+ and First Divison.
        click(screen, R.id.btn_result);
        assertEquals("3.50", text(screen, R.id.tv_sgpa));
        assertEquals("B+", text(screen, R.id.tv_grade));
        assertEquals("First Divison", text(screen, R.id.tv_remark));
        assertEquals(Arrays.asList("I=4.0", "II=3.0", "III=3.5", "IV=3.5"), chartPoints(screen, R.id.barchart));
        assertEquals(Arrays.asList("I=4.0", "II=3.0", "III=3.5", "IV=3.5"), chartPoints(screen, R.id.piechart));

        clickBack((Toolbar) cgpa.findViewById(R.id.toolbar));
        assertTrue(cgpa.isFinishing());
    }

    @Test
    public void emptySemestersCountAsZeroInTheMeanAndLeaveTheCharts() {
        type(screen, R.id.ed_phy661, "4");
        type(screen, R.id.ed_phy663, "3.6");

        click(screen, R.id.btn_result);
        // (0 + 4 + 0 + 3.6) / 4
        assertEquals("1.90", text(screen, R.id.tv_sgpa));
        assertEquals("Fail", text(screen, R.id.tv_remark));
        assertEquals(Arrays.asList("II=4.0", "IV=3.6"), chartPoints(screen, R.id.barchart));
    }

    @Test
    public void letterAndRemarkAtTheBoundaries() {
        assertGradesAtBoundaries(screen, fields);
    }

    @Test
    public void gradeFieldsKeepOnlyNumbersFromZeroToFourOrNothing() {
        // Each key is filtered on its own: "5" exceeds 4, "." alone isn't a number, "a" never
        // parses, and in "4.5" the "4" and "." pass but "5" would make 4.5 and is dropped.
        type(screen, R.id.ed_phy651, "5");
        type(screen, R.id.ed_phy661, ".");
        type(screen, R.id.ed_phy662, "a");
        type(screen, R.id.ed_phy663, "4.5");
        assertEquals("", text(screen, R.id.ed_phy651));
        assertEquals("", text(screen, R.id.ed_phy661));
        assertEquals("", text(screen, R.id.ed_phy662));
        assertEquals("4.", text(screen, R.id.ed_phy663));

        type(screen, R.id.ed_phy651, "3.5");
        assertEquals("3.5", text(screen, R.id.ed_phy651));
        ((EditText) screen.findViewById(R.id.ed_phy651)).getText().delete(1, 2);
        assertEquals("3.5", text(screen, R.id.ed_phy651));
        ((EditText) screen.findViewById(R.id.ed_phy663)).getText().delete(0, 1);
        assertEquals("4.", text(screen, R.id.ed_phy663));
        ((EditText) screen.findViewById(R.id.ed_phy663)).getText().delete(0, 2);
        assertEquals("", text(screen, R.id.ed_phy663));
    }

    @Test
    public void emptyFieldsAreRefusedAndResetClears() {
        click(screen, R.id.btn_result);
        assertEquals("Fields cannot be empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.lin_result).getVisibility());

        type(screen, R.id.ed_phy651, "4");
        click(screen, R.id.btn_result);
        // Reset is pressed after a result, so clearing must also hide the result and the charts.
        click(screen, R.id.btn_reset);
        assertCleared(screen);
    }
}
