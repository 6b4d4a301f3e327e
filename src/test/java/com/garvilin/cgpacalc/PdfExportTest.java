/*
 * Robolectric checks of the PDF export from a semester fragment and from CGPAvity. Download opens
 * a name dialog, and an empty name is refused. A named export fills the sheet's header, writes a
 * one-page PDF at the storage root and opens it in a viewer through the FileProvider. Failures to
 * save or to find a viewer are reported by toast, with every dialog closed.
 */
package com.garvilin.cgpacalc;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.garvilin.cgpacalc.TestSupport.click;
import static com.garvilin.cgpacalc.TestSupport.text;
import static com.garvilin.cgpacalc.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PdfExportTest {

    @Before
    public void grantStorage() {
        // FileProvider keeps its roots for the process, and Robolectric gives every test a new
        // storage folder.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Robolectric denies permissions it hasn't been told to grant, so storage access is
        // granted before each test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Presses Download and answers the name dialog with the given name. */
    private AlertDialog download(View screen, String name) {
        click(screen, R.id.btn_download);
        // The name dialog is the latest dialog shown once Download has been clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_getname)).setText(name);
        dialog.findViewById(R.id.btn_getname).performClick();
        // Runs anything the name button posted to the main looper before the caller checks
        // results.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /** The one-page PDF is at the storage root and was handed to a viewer through the provider. */
    private void assertExported(String fileName) throws IOException {
        // loadPDF parses the file, so any non-PDF content left at that path makes this throw.
        try (PDDocument pdf = Loader.loadPDF(new File(Environment.getExternalStorageDirectory(), fileName))) {
            assertEquals(1, pdf.getNumberOfPages());
        }
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The viewer must receive a content URI under the app's provider authority, not a file
        // URI.
        assertEquals("content", viewer.getData().getScheme());
        assertEquals("com.garvilin.cgpacalc.provider", viewer.getData().getAuthority());
        assertTrue(viewer.getData().getPath().endsWith(fileName));
    }

    /**
     * Dialogs may have been shown; each one must since have been dismissed.
     */
    private static void assertNoDialogShows() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    private View firstSemesterWithResult() {
        SGPAvity sgpa = Robolectric.buildActivity(SGPAvity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The semester calculator is the fragment in flContainer; its view is the root the helpers
        // search.
        View first = sgpa.getSupportFragmentManager().findFragmentById(R.id.flContainer).getView();
        type(first, R.id.ed_phy651, "4");
        type(first, R.id.ed_phy661, "3");
        click(first, R.id.btn_result);
        return first;
    }

    private View cgpaWithResult() {
        View screen = Robolectric.buildActivity(CGPAvity.class).setup().get().getWindow().getDecorView();
        type(screen, R.id.ed_phy651, "3.5");
        click(screen, R.id.btn_result);
        return screen;
    }

    @Test
    public void semesterSheetIsExportedAfterANameIsGiven() throws IOException {
        View first = firstSemesterWithResult();

        AlertDialog dialog = download(first, "");
        assertEquals("Please enter student name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.tv_getname)).setText("Ada Lovelace");
        dialog.findViewById(R.id.btn_getname).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Ada Lovelace", text(first, R.id.tv_stdname));
        assertEquals("Semester: First", text(first, R.id.tv_gradesem));
        assertEquals("Level: Master of Science in Physics", text(first, R.id.tv_level));
        assertExported("first_sem_msc.pdf");
    }

    @Test
    public void sheetThatCannotBeSavedIsReportedAndNotOpened() {
        View first = firstSemesterWithResult();
        // File.delete removes a directory only when it is empty; with the storage root gone, the
        // export has nowhere to write.
        assertTrue(Environment.getExternalStorageDirectory().delete());

        download(first, "Ada Lovelace");
        assertEquals("Could not save the PDF", ShadowToast.getTextOfLatestToast());
        // No viewer may be started for a file that wasn't saved.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNoDialogShows();
    }

    @Test
    public void cgpaSheetReplacesAnEarlierExport() throws IOException {
        // Plain bytes sit under the export's name: loadPDF in assertExported fails unless the
        // export overwrote them.
        File earlier = new File(Environment.getExternalStorageDirectory(), "cgpa_sem_msc.pdf");
        try (FileOutputStream out = new FileOutputStream(earlier)) {
            out.write("an earlier export".getBytes());
        }
        View screen = cgpaWithResult();

        download(screen, "Alan Turing");
        assertEquals("Alan Turing", text(screen, R.id.tv_stdname));
        assertExported("cgpa_sem_msc.pdf");

        // After the export, pressing Result again must leave the chart area visible.
        click(screen, R.id.btn_result);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_chart).getVisibility());
    }

    @Test
    public void withNoPdfViewerTheUserIsToldAndTheWaitEnds() {
        // With activity checking on, starting an intent that no installed activity resolves throws
        // ActivityNotFoundException, and no PDF viewer exists here.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        View screen = cgpaWithResult();

        download(screen, "Alan Turing");
        assertEquals("No Application available to view PDF", ShadowToast.getTextOfLatestToast());
        assertNoDialogShows();
    }
}
