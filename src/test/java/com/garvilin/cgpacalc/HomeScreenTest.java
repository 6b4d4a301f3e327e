/*
 * Robolectric checks of the home screen and the two static pages. The app must start at the
 * manifest's launcher activity, and the grid must show four tiles that each start their own
 * activity. The header must show today's date and a credit line with an inline image. The About
 * and guideline pages must show their content and close from the toolbar's back arrow.
 */
package com.garvilin.cgpacalc;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.github.kexanie.library.MathView;

import static com.garvilin.cgpacalc.TestSupport.clickBack;
import static com.garvilin.cgpacalc.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private MainActivity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launch intent, so the assertion below checks that the
        // manifest makes MainActivity the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs work posted to the main looper during setup before the screen is inspected.
        ShadowLooper.idleMainLooper();
        return home;
    }

    @Test
    public void startShowsTheHomeGridWithDateAndCredit() {
        MainActivity home = startApp();

        RecyclerView grid = home.findViewById(R.id.frag_home);
        String[] names = {"SGPA", "CGPA", "Guideline", "About"};
        // Four laid-out children means every tile is bound, in the order of names.
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], text(grid.getChildAt(i), R.id.app_name));
        }
        // Built with the same pattern and default locale, so the expected string matches the
        // header's format.
        assertEquals(new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(new Date()),
                text(home.getWindow().getDecorView(), R.id.tv_date_time));
        Spanned credit = (Spanned) ((TextView) home.findViewById(R.id.tv_sagar)).getText();
        assertEquals("Made with   by Jordan Ellis", credit.toString());
        ImageSpan heart = credit.getSpans(0, credit.length(), ImageSpan.class)[0];
        // The credit has three spaces after "with"; index 10 is the middle one, where the image
        // span begins.
        assertEquals(10, credit.getSpanStart(heart));
    }

    @Test
    public void eachTileOpensItsScreen() {
        MainActivity home = startApp();
        RecyclerView grid = home.findViewById(R.id.frag_home);
        Class<?>[] screens = {SGPAvity.class, CGPAvity.class, info_syllabus.class, my_profile.class};
        for (int i = 0; i < screens.length; i++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its tile just started.
            grid.getChildAt(i).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aboutNamesAppAndDeveloperAndBackCloses() {
        my_profile about = Robolectric.buildActivity(my_profile.class).setup().get();
        Toolbar toolbar = about.findViewById(R.id.toolbar);
        assertEquals("About", toolbar.getTitle());
        ViewGroup page = (ViewGroup) toolbar.getParent();
        // Takes the second child of the toolbar's parent as the page's text view.
        String shown = ((TextView) page.getChildAt(1)).getText().toString();
        assertTrue(shown.contains("CGPA Calculator") && shown.contains("Jordan Ellis"));

        clickBack(toolbar);
        assertTrue(about.isFinishing());
    }

    @Test
    public void guidelinesShowABulletPerLineAndBothFormulas() {
        info_syllabus guide = Robolectric.buildActivity(info_syllabus.class).setup().get();
        Toolbar toolbar = guide.findViewById(R.id.toolbar);
        assertEquals("Syllabus Guidelines", toolbar.getTitle());

        // Each pair is a text view id and the number of BulletSpans its text must carry, one per
        // line.
        int[][] bullets = {{R.id.tv_guidelines, 3}, {R.id.tv_gpa_i, 1}, {R.id.tv_gpa_ii, 2},
                {R.id.tv_gpa_iii, 1}, {R.id.tv_gpa_iv, 4}, {R.id.tv_termpaper, 2}};
        for (int[] block : bullets) {
            Spanned text = (Spanned) ((TextView) guide.findViewById(block[0])).getText();
            assertEquals(block[1], text.getSpans(0, text.length(), BulletSpan.class).length);
        }
        // MathView's getText gives the formula source, so only the presence of each formula's name
        // is checked.
        assertTrue(((MathView) guide.findViewById(R.id.formula_one)).getText().contains("\\text{SGPA}"));
        assertTrue(((MathView) guide.findViewById(R.id.formula_two)).getText().contains("\\text{CGPA}"));

        clickBack(toolbar);
        assertTrue(guide.isFinishing());
    }
}
