/*
 * Drives EditReportActivity against the server's reports, demo_files and feedback arrays and
 * checks what the screen writes there. open reuses the details intent, retargeted to the edit
 * screen, and waits until the view model's files and feedback states both report SUCCESS, so tests
 * start with loaded lists. One button serves two roles: it reads "Save Changes" while a field or
 * file differs from the report, and "Submit Final Report" otherwise, and tests check the label
 * alongside the stored result. Where the flow continues on the details screen, the edit screen's
 * result is fed back with receiveResult.
 */
package com.solnotor.rddemos.views.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.files.Resource;
import app.ui.ids.ViewIds;

import com.google.gson.JsonObject;
import com.solnotor.rddemos.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The edit screen: fields, files, comments, save and submit, against the stand-in server. */
public class EditReportActivityTest extends ReportScreenTest {

    private static EditReportActivity open(int id, int type) {
        signIn("super_admin");
        // Keeps the details intent's extras and only changes the target class.
        Intent intent = detailsIntent(id, type).setClass(RuntimeEnvironment.getApplication(), EditReportActivity.class);
        EditReportActivity a = Robolectric.buildActivity(EditReportActivity.class, intent).setup().get();
        await(() -> loaded(a.getViewModel().getDemoFilesState()) && loaded(a.getViewModel().getFeedbackListState()));
        return a;
    }

    private static boolean loaded(LiveData<? extends Resource<?>> state) {
        // A null value means no load has finished; a loading or error status also counts as not
        // loaded.
        return state.getValue() != null && state.getValue().status == Resource.Status.SUCCESS;
    }

    private static String button(Activity a) {
        return ((TextView) a.findViewById(ViewIds.submitUpdateButton)).getText().toString();
    }

    /** A field of the report as the server holds it. */
    private static String stored(int id, String field) {
        synchronized (server.data()) {
            for (com.google.gson.JsonElement e : server.data().getAsJsonArray("reports")) {
                JsonObject r = e.getAsJsonObject();
                // A JSON null field gives Java null, and an id that is not found also gives null.
                if (r.get("id").getAsInt() == id) return r.get(field).isJsonNull() ? null : r.get(field).getAsString();
            }
        }
        return null;
    }

    @Test
    public void aChangedManagerIsSavedOnTheServerAndTheDetailsScreenLearnsOfIt() {
        signIn("super_admin");
        // The edit screen is reached through the details screen's own edit item, so its intent
        // carries exactly what that screen passes.
        DetailsReportActivity details = Robolectric.buildActivity(DetailsReportActivity.class, detailsIntent(206, 6)).setup().get();
        shadowOf(details).clickMenuItem(R.id.action_demo_report_edit);
        Intent edit = shadowOf(details).getNextStartedActivity();
        EditReportActivity a = Robolectric.buildActivity(EditReportActivity.class, edit).setup().get();

        ((EditText) a.findViewById(ViewIds.managerOnDutyEditText)).setText("Dana Day");
        ((EditText) a.findViewById(ViewIds.avAmountEditText)).setText("42.50");
        assertEquals("Save Changes", button(a));
        // Saving stores manager and amount but leaves the report incomplete, and the label returns
        // to submit once nothing differs.
        a.findViewById(ViewIds.submitUpdateButton).performClick();
        await(() -> "Dana Day".equals(stored(206, "manager")));

        assertEquals("42.50", stored(206, "av_amount"));
        assertEquals("incomplete", stored(206, "status"));
        assertEquals("Submit Final Report", button(a));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The edit result fed to the details screen makes it finish and pass data_changed on to
        // its caller.
        shadowOf(details).receiveResult(edit, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(details.isFinishing());
        assertTrue(shadowOf(details).getResultIntent().getBooleanExtra("data_changed", false));
    }

    @Test
    public void anEmptiedFieldKeepsTheOriginalValue() {
        EditReportActivity a = open(207, 6);
        EditText av = a.findViewById(ViewIds.avNumberEditText);
        av.setText("AV-1");
        assertEquals("Save Changes", button(a));
        // Clearing the field resets the pending value to null, which keeps the original, so
        // nothing differs and the label returns to submit.
        av.setText("");
        assertEquals(null, a.editReport.avNumber);
        assertEquals("Submit Final Report", button(a));
    }

    @Test
    public void chosenFilesAreUploadedWithTheSaveAndListedInTheirSection() throws Exception {
        EditReportActivity a = open(208, 6);
        // Section 3 is the sales sheet; its choice button starts a GET_CONTENT chooser.
        View salesSheet = row(a.findViewById(ViewIds.fileEditContentList), 3);
        salesSheet.findViewById(ViewIds.fileViewChoiceButton).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());

        File picked = new File(a.getFilesDir(), "sheet-208.txt");
        Files.write(picked.toPath(), "Sold 9 units".getBytes("UTF-8"));
        // The pick comes back as a file URI, and the section lists the file's name before anything
        // is uploaded.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(texts(salesSheet).contains("sheet-208.txt"));
        assertEquals("Save Changes", button(a));

        a.findViewById(ViewIds.submitUpdateButton).performClick();
        // After the save the file appears in the section's uploaded list, backed by a single
        // demo_files row in SALES_SHEET.
        await(() -> texts(row(a.findViewById(ViewIds.fileEditContentList), 3).findViewById(ViewIds.fileList)).contains("sheet-208.txt"));
        assertEquals(1, rows("demo_files", 208).size());
        assertEquals("SALES_SHEET", rows("demo_files", 208).get(0).get("section").getAsString());
        assertEquals("Submit Final Report", button(a));
    }

    @Test
    public void anUploadedFileIsDeleted() {
        EditReportActivity a = open(203, 2);
        View voucher = row(a.findViewById(ViewIds.fileEditContentList), 2);
        // Deletes the only uploaded file in section 2 of report 203; the server row goes, then the
        // section shows the placeholder.
        row(voucher.findViewById(ViewIds.fileList), 0).findViewById(ViewIds.fileDeleteImageButton).performClick();
        await(() -> rows("demo_files", 203).isEmpty());
        assertTrue(rows("demo_files", 203).isEmpty());
        await(() -> texts(row(a.findViewById(ViewIds.fileEditContentList), 2)).contains("There is no file or image"));
        assertTrue(texts(row(a.findViewById(ViewIds.fileEditContentList), 2)).contains("There is no file or image"));
    }

    @Test
    public void commentsAreAddedEditedAndDeletedOnTheServer() {
        EditReportActivity a = open(209, 4);
        // The add button shows a dialog; its four fields are filled, then its button sends the
        // comment.
        a.findViewById(ViewIds.addFeedbackButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ViewIds.commentEditText)).setText("Wants a second demo");
        ((EditText) dialog.findViewById(ViewIds.businessNameEditText)).setText("Shop Nine");
        ((EditText) dialog.findViewById(ViewIds.contactEditText)).setText("555-0909");
        ((EditText) dialog.findViewById(ViewIds.emailEditText)).setText("nine@shop.example.com");
        dialog.findViewById(ViewIds.addOrEditFeedbackButton).performClick();
        // Waits for both the server row and the adapter, since the list updates separately from
        // the write.
        await(() -> rows("feedback", 209).size() == 1 && a.feedbackAdapter.comments.size() == 1);
        assertEquals("Shop Nine", rows("feedback", 209).get(0).get("business_name").getAsString());
        assertFalse(dialog.isShowing());

        // The row's edit button opens a dialog prefilled with the stored comment.
        row(a.findViewById(ViewIds.commentList), 0).findViewById(ViewIds.fileEditImageButton).performClick();
        Dialog editDialog = ShadowDialog.getLatestDialog();
        assertEquals("Wants a second demo", ((EditText) editDialog.findViewById(ViewIds.commentEditText)).getText().toString());
        ((EditText) editDialog.findViewById(ViewIds.commentEditText)).setText("Wants two more demos");
        editDialog.findViewById(ViewIds.addOrEditFeedbackButton).performClick();
        await(() -> texts(row(a.findViewById(ViewIds.commentList), 0)).contains("Wants two more demos"));
        assertEquals("Wants two more demos", rows("feedback", 209).get(0).get("comment").getAsString());

        row(a.findViewById(ViewIds.commentList), 0).findViewById(ViewIds.fileDeleteImageButton).performClick();
        await(() -> rows("feedback", 209).isEmpty() && a.feedbackAdapter.comments.isEmpty());
        assertTrue(rows("feedback", 209).isEmpty());
        // Comment changes set data_changed in the result intent.
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("data_changed", false));
    }

    @Test
    public void submittingMovesTheReportToSubmittedAndCloses() {
        // Report 205 with no changes shows the submit label, so the click submits rather than
        // saves.
        EditReportActivity a = open(205, 3);
        assertEquals("Submit Final Report", button(a));
        a.findViewById(ViewIds.submitUpdateButton).performClick();
        await(a::isFinishing);
        assertEquals("submitted", stored(205, "status"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Submitting sets status_changed, the flag that makes the details screen finish.
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("status_changed", false));
    }

    @Test
    public void productSalesOpenInEditMode() {
        EditReportActivity a = open(201, 2);
        a.findViewById(ViewIds.showEditProductSalesButton).performClick();
        Intent products = shadowOf(a).getNextStartedActivity();
        assertEquals("com.solnotor.rddemos.views.products.ProductListActivity", products.getComponent().getClassName());
        // Mode 2 is edit mode, where the details screen uses 1.
        assertEquals(2, products.getIntExtra("mode", 0));
    }
}
