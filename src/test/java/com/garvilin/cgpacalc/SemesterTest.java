/*
 * Robolectric checks of SGPAvity: the spinner swaps the one fragment in flContainer among the four
 * semester calculators. Each semester's Result gives a credit-weighted mean of only the filled
 * courses, with a letter, a remark and charts. Boundary grades must map to the right letters, an
 * empty sheet is refused and Reset clears it.
 */
package com.garvilin.cgpacalc;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.garvilin.cgpacalc.Fragments.FirstSemester;
import com.garvilin.cgpacalc.Fragments.FourSemester;
import com.garvilin.cgpacalc.Fragments.SecondSemester;
import com.garvilin.cgpacalc.Fragments.ThirdSemester;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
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
public class SemesterTest {

    /**
     * A new activity for each test, since JUnit creates one instance per test method.
     */
    private final SGPAvity sgpa = Robolectric.buildActivity(SGPAvity.class).setup().get();

    private Fragment shown() {
        // Fragment transactions are committed asynchronously, so the looper is drained before
        // asking which fragment is shown.
        ShadowLooper.idleMainLooper();
        return sgpa.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    private View semester(int position) {
        ((Spinner) sgpa.findViewById(R.id.spinner)).setSelection(position);
        return shown().getView();
    }

    @Test
    public void spinnerShowsTheChosenSemesterAndBackCloses() {
        assertTrue(shown() instanceof FirstSemester);
        Class<?>[] calculators = {FirstSemester.class, SecondSemester.class, ThirdSemester.class, FourSemester.class};
        // Starts at 1 since position 0, FirstSemester, is checked as the initial fragment just
        // above.
        for (int i = 1; i < calculators.length; i++) {
            View view = semester(i);
            assertEquals(calculators[i], shown().getClass());
            // Exactly one fragment after each swap shows the old one is replaced, not stacked.
            assertEquals(1, sgpa.getSupportFragmentManager().getFragments().size());
            // Third and Fourth must show the same first course as Second, whose calculator they
            // extend.
            assertEquals("QMII", ((EditText) view.findViewById(R.id.ed_phy651)).getHint().toString());
        }

        clickBack((Toolbar) sgpa.findViewById(R.id.toolbar));
        assertTrue(sgpa.isFinishing());
    }

    @Test
    public void firstSemesterSgpaWithLettersAndCharts() {
        View first = semester(0);
        type(first, R.id.ed_phy651, "4");
        type(first, R.id.ed_phy661, "3");
        assertEquals("A", text(first, R.id.tv_phy651));
        assertEquals("B", text(first, R.id.tv_phy661));

        click(first, R.id.btn_result);
        assertEquals("3.50", text(first, R.id.tv_sgpa));
        assertEquals("B+", text(first, R.id.tv_grade));
        assertEquals("First Divison", text(first, R.id.tv_remark));
        assertEquals(View.VISIBLE, first.findViewById(R.id.lin_result).getVisibility());
        assertEquals(Arrays.asList("MatPhy=4.0", "ClMech=3.0"), chartPoints(first, R.id.barchart));
        assertEquals(Arrays.asList("MatPhy=4.0", "ClMech=3.0"), chartPoints(first, R.id.piechart));
    }

    @Test
    public void creditsWeighTheMeanAndEmptyCoursesDropOut() {
        View second = semester(1);
        type(second, R.id.ed_phy651, "4");
        type(second, R.id.ed_phy664, "3");

        // Worked: 12 + 6 = 18 over 5 credits is 3.60. The empty courses add neither points nor
        // credits, unlike CgpaTest, where an empty semester counts as zero.
        click(second, R.id.btn_result);
        // (4 * 3 + 3 * 2) / (3 + 2)
        assertEquals("3.60", text(second, R.id.tv_sgpa));
        assertEquals(Arrays.asList("QMII=4.0", "GE=3.0"), chartPoints(second, R.id.barchart));
        assertEquals(Arrays.asList("QMII=4.0", "GE=3.0"), chartPoints(second, R.id.piechart));
    }

    @Test
    public void letterAndRemarkAtTheBoundaries() {
        // Only positions 0 and 1 are checked, since Third and Fourth add nothing to SecondSemester
        // but the semester name.
        for (int position = 0; position < 2; position++) {
            // With a single filled course the SGPA equals its grade, so the field's letter and the
            // result's letter agree.
            assertGradesAtBoundaries(semester(position), R.id.ed_phy651);
        }
    }

    @Test
    public void resultWithNoGradeIsRefused() {
        View first = semester(0);
        click(first, R.id.btn_result);
        assertEquals("Fields cannot be empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, first.findViewById(R.id.lin_result).getVisibility());
    }

    @Test
    public void resetClearsFieldsLettersResultAndCharts() {
        View first = semester(0);
        type(first, R.id.ed_phy651, "4");
        click(first, R.id.btn_result);

        click(first, R.id.btn_reset);
        assertCleared(first);
    }
}
