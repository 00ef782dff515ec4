/*
 * Opens DetailsReportActivity for reports the server holds, using signIn and detailsIntent from
 * ReportScreenTest. The tests check the header fields, the file sections, the comments, the
 * download flow, the image zoom dialog, the product list intent and the edit menu item. Files and
 * comments arrive after the screen is created, so tests wait for demoFileBundle and comments
 * before reading the lists through the row and texts helpers. Started activities are read from the
 * shadow rather than launched, and results are returned with receiveResult.
 */
package com.solnotor.rddemos.views.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.files.Resource;
import app.model.feedback.Report;
import app.ui.ids.ViewIds;

import com.solnotor.rddemos.R;
import com.solnotor.rddemos.views.products.ProductListActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The report details: its fields, its files by section, its comments, downloads and the way to the edit screen. */
public class DetailsReportActivityTest extends ReportScreenTest {

    private static DetailsReportActivity open(int id, int type) {
        signIn("super_admin");
        // setup() runs the full creation, so header fields are set once it returns, while files
        // and comments may still be loading.
        return Robolectric.buildActivity(DetailsReportActivity.class, detailsIntent(id, type)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The viewer the screen started, past the permission request. */
    private static Intent viewIntent(Activity a) {
        // Peeks before consuming, so the VIEW intent itself stays queued while any other intent
        // ahead of it is dropped; returns null until a viewer has been started, which lets await
        // poll it.
        for (Intent i = shadowOf(a).peekNextStartedActivity(); i != null; i = shadowOf(a).peekNextStartedActivity()) {
            if (Intent.ACTION_VIEW.equals(i.getAction())) return i;
            shadowOf(a).getNextStartedActivity();
        }
        return null;
    }

    @Test
    public void showsTheReportsFieldsItsFilesBySectionAndItsComments() {
        DetailsReportActivity a = open(201, 2);
        assertEquals("Manager 201", text(a, ViewIds.detailsManagerOnDutyTextView));
        assertEquals("AV-5201", text(a, ViewIds.detailsAVNumberTextView));
        assertEquals("Regular price", text(a, ViewIds.detailsPriceDetailsTextView));
        // A report that is not declined hides the decline note.
        assertEquals(View.GONE, a.findViewById(ViewIds.detailsDeclineNoteLayout).getVisibility());

        await(() -> a.demoFileBundle != null && a.comments != null);
        View files = a.findViewById(ViewIds.fileViewContentList);
        // Sections come in a fixed order here: 0 shelf, 1 table, 2 empty, 3 sales sheet, whose
        // file offers a download.
        assertTrue(texts(row(files, 0)).containsAll(java.util.Arrays.asList("Shelf Pictures", "shelf-1.png", "shelf-2.png")));
        assertTrue(texts(row(files, 1)).containsAll(java.util.Arrays.asList("Table Pictures", "table-1.png")));
        assertTrue(texts(row(files, 3)).containsAll(java.util.Arrays.asList("Sales Sheet", "sales-sheet.txt", "Download this file")));
        assertTrue(texts(row(files, 2)).contains("There is no file or image"));
        View comments = a.findViewById(ViewIds.commentList);
        assertTrue(texts(row(comments, 0)).containsAll(java.util.Arrays.asList("Great tasting samples", "Corner Cafe")));
        assertTrue(texts(row(comments, 2)).contains("Asked for gluten-free options"));
        // Comments are read-only on this screen, so each row's edit controls are hidden.
        assertEquals(View.GONE, row(comments, 0).findViewById(ViewIds.editableLayout).getVisibility());
    }

    @Test
    public void aDeclinedReportWithoutFilesShowsItsNoteAndTheEmptyLists() {
        DetailsReportActivity a = open(204, 3);
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.detailsDeclineNoteLayout).getVisibility());
        assertEquals("Missing sales sheet", text(a, ViewIds.detailsDeclinedNoteTextView));

        await(() -> a.demoFileBundle != null && a.comments != null);
        // All eight sections show the empty placeholder, since report 204 has no files.
        for (int section = 0; section < 8; section++) {
            assertTrue(texts(row(a.findViewById(ViewIds.fileViewContentList), section)).contains("There is no file or image"));
        }
        // An empty comment list still has one row, the placeholder.
        assertTrue(texts(row(a.findViewById(ViewIds.commentList), 0)).contains("There is no comment"));
    }

    @Test
    public void downloadingAFileAsksForStorageThenSavesTheServersBytesAndOpensThem() throws Exception {
        DetailsReportActivity a = open(201, 2);
        await(() -> a.demoFileBundle != null);
        // The inner row is the first file within the sales sheet section.
        row(row(a.findViewById(ViewIds.fileViewContentList), 3).findViewById(ViewIds.fileList), 0)
                .findViewById(ViewIds.detailsViewOrDownloadButton).performClick();
        // Before downloading, the screen requests WRITE_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric sends no reply to the request, so the grant is made on the shadow and the
        // callback is called by hand with request code 4448 and result 0, which is
        // PERMISSION_GRANTED.
        a.onRequestPermissionsResult(4448, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{0});
        await(() -> viewIntent(a) != null);

        Intent view = viewIntent(a);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        // Exactly one file lands in the app's downloads folder, holding the server's bytes, and
        // the viewer's URI ends with its name.
        File[] saved = a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        assertEquals("Sold 24 units", new String(Files.readAllBytes(saved[0].toPath()), "UTF-8"));
        assertEquals(saved[0].getName(), view.getData().getLastPathSegment());
    }

    @Test
    public void aDownloadedImageOpensInTheZoomDialogEvenWhenAFolderNameHasADot() {
        DetailsReportActivity a = open(205, 3);
        // Calls the download handler directly with a success path; the dot in a folder name must
        // not be taken for the extension, so the png still opens in the zoom dialog and no viewer
        // is started.
        a.handleDownloadState(Resource.success("/data/com.solnotor.rddemos/files/download1.png"));
        await(() -> a.getSupportFragmentManager().findFragmentByTag("zoom-image-dialog") != null);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("zoom-image-dialog") != null);
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void productSalesOpenInViewMode() {
        DetailsReportActivity a = open(201, 2);
        a.findViewById(ViewIds.showProductSalesButton).performClick();
        Intent products = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), products.getComponent().getClassName());
        // Mode 1 opens the list in view mode, and the report travels as a parcelable extra.
        assertEquals(1, products.getIntExtra("mode", 0));
        assertEquals(201, ((Report) products.getParcelableExtra("parcel_report")).id);
    }

    @Test
    public void onApprovedReportsOnlyAdminsGetTheEditItem() {
        signIn("rep");
        // For the rep role the edit item is hidden on approved report 202.
        DetailsReportActivity rep = Robolectric.buildActivity(DetailsReportActivity.class, detailsIntent(202, 2)).setup().get();
        assertFalse(((Toolbar) rep.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_demo_report_edit).isVisible());

        // The same rep still gets the item on declined report 205.
        DetailsReportActivity declined = Robolectric.buildActivity(DetailsReportActivity.class, detailsIntent(205, 3)).setup().get();
        assertTrue(((Toolbar) declined.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_demo_report_edit).isVisible());
    }

    @Test
    public void theEditItemOpensTheEditorAndAChangeThereIsPassedBack() {
        DetailsReportActivity a = open(202, 2);
        await(() -> a.demoFileBundle != null && a.comments != null);
        shadowOf(a).clickMenuItem(R.id.action_demo_report_edit);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditReportActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(202, ((Report) edit.getParcelableExtra("parcel_report")).id);
        // The editor receives the loaded files and comments: one alpha file and one comment for
        // report 202.
        assertEquals(1, edit.<app.upload.model.DemoFiles>getParcelableExtra("parcel_files").alphaFiles.size());
        assertEquals(1, edit.getParcelableArrayListExtra("parcel_comments").size());

        // A result without status_changed leaves the details open; only with the flag does the
        // screen finish and pass the flag on to its caller.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent());
        assertFalse(a.isFinishing());
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("status_changed", true));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("status_changed", false));
    }
}
