/*
 * Drives the demo report lists of MainActivity under Robolectric against the server's "reports"
 * array. open signs in and show clicks a drawer entry. show waits for a different
 * DemoReportFragment with loaded items, and ids reads the adapter's backing list. serverReports
 * and serverIds give the expected ids in server order. The tests cover per-status lists and paging
 * in tens, keyword search, approve and decline round trips, POS documents, the reload after a
 * change on the details screen, and role-based buttons.
 */
package app.demo.report.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.model.feedback.Report;
import app.ui.ids.ViewIds;
import app.upload.model.VendorFile;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solnotor.rddemos.R;
import com.solnotor.rddemos.views.main.MainActivity;
import com.solnotor.rddemos.views.report.DetailsReportActivity;
import com.solnotor.rddemos.views.vendorfiles.VendorFilesActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

/** The demo report lists (drawer entries 2, 3, 4, 6, 7): paging, search and the row actions. */
public class DemoReportFragmentTest extends AppTest {

    /** Signs in on the stand-in server, opens MainActivity and picks a report entry in the drawer. */
    private static MainActivity open(int userId, String role, int menuLayoutId) {
        // The "report-test-" prefix keeps these tokens apart from those registered by other tests
        // in the shared sessions object.
        String token = "report-test-" + userId;
        synchronized (server.data()) {
            server.data().getAsJsonObject("sessions").addProperty(token, userId);
        }
        SharedPreferences prefs = ComponentCallbackExtKt.getKoin(RuntimeEnvironment.getApplication())
                .get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        prefs.edit().putString("access_token", token).putString("role_privilege", role).apply();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(a, menuLayoutId);
        return a;
    }

    private static void show(MainActivity a, int menuLayoutId) {
        // The fragment shown before the click is kept so the wait needs a replacement; otherwise
        // the old list would pass the instanceof check at once.
        Fragment before = shown(a);
        a.findViewById(menuLayoutId).performClick();
        // A non-empty id list means the new entry's first page has loaded.
        await(() -> shown(a) != before && shown(a) instanceof DemoReportFragment && !ids(a).isEmpty());
    }

    private static Fragment shown(MainActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.containerFragment);
    }

    private static RecyclerView list(MainActivity a) {
        return shown(a).getView().findViewById(ViewIds.demoReportsRecyclerView);
    }

    private static List<Integer> ids(MainActivity a) {
        List<Integer> ids = new ArrayList<>();
        // Returns an empty list while the fragment or its view is missing, so a wait can poll
        // during a fragment switch without failing.
        if (shown(a) instanceof DemoReportFragment && shown(a).getView() != null) {
            // demoReportList holds every loaded page, so it grows when page 2 arrives.
            for (Report r : ((DemoReportAdapter) list(a).getAdapter()).demoReportList) ids.add(r.id);
        }
        return ids;
    }

    private static View row(MainActivity a, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this is
        // used only for visible rows; text() returns null instead.
        return list(a).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(MainActivity a, int position, int id) {
        RecyclerView.ViewHolder holder = list(a).findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    /** The server's reports with that status (all for null), in the server's order. */
    private static List<JsonObject> serverReports(String status) {
        List<JsonObject> reports = new ArrayList<>();
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("reports")) {
                // A null status keeps every report, as the conflicts entry expects.
                if (status == null || status.equals(e.getAsJsonObject().get("status").getAsString())) reports.add(e.getAsJsonObject());
            }
        }
        return reports;
    }

    private static List<Integer> serverIds(String status) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject r : serverReports(status)) ids.add(r.get("id").getAsInt());
        return ids;
    }

    private static JsonObject serverReport(int id) {
        // The two lists share server order, so an id's index in one picks its object in the other;
        // an unknown id gives index -1 and get throws.
        return serverReports(null).get(serverIds(null).indexOf(id));
    }

    /**
     * Depth-first, this returns the first EditText under the view, or null if there is none; the
     * decline dialog's input is found this way without knowing its id.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void eachEntryListsItsReportsAndLoadsPageTwoAtTheEnd() {
        MainActivity a = open(1, "super_admin", ViewIds.approvedDemosReportMenuLayout);
        assertEquals(serverIds("approved"), ids(a));
        // Each pair is a drawer entry and the status it lists; null expects all reports.
        Object[][] entries = {{ViewIds.declinedDemosReportMenuLayout, "declined"},
                {ViewIds.incompleteDemosReportMenuLayout, "incomplete"},
                {ViewIds.submittedDemosReportMenuLayout, "submitted"}, {ViewIds.demoConflictsReportMenuLayout, null}};
        for (Object[] entry : entries) {
            show(a, (Integer) entry[0]);
            List<Integer> expected = serverIds((String) entry[1]);
            // A first page holds ten reports, so paging is checked only when the server has more.
            if (expected.size() > 10) {
                assertEquals(expected.subList(0, 10), ids(a));
                // Scrolling to the loading row at the end asks for page 2.
                list(a).scrollToPosition(10);
                await(() -> ids(a).size() == expected.size());
            }
            assertEquals(expected, ids(a));
        }
        // Position ids.size() is the footer row after the last report, which reports the end of
        // the list.
        list(a).scrollToPosition(ids(a).size());
        await(() -> list(a).findViewHolderForAdapterPosition(ids(a).size()) != null);
        assertEquals("You have reached the end", ((TextView) list(a).findViewHolderForAdapterPosition(ids(a).size())
                .itemView.findViewById(ViewIds.listLoadingStatusTextView)).getText().toString());
    }

    @Test
    public void searchNarrowsTheList() {
        MainActivity a = open(1, "super_admin", ViewIds.submittedDemosReportMenuLayout);
        shadowOf(a).clickMenuItem(R.id.action_demo_report_search);
        // The search dialog is a child of the list fragment, so it is looked up in that fragment's
        // child manager.
        await(() -> shown(a).getChildFragmentManager().findFragmentByTag("demo_report_search") != null);
        View dialog = ((DialogFragment) shown(a).getChildFragmentManager().findFragmentByTag("demo_report_search")).getView();
        ((EditText) dialog.findViewById(ViewIds.searchKeywordEditText)).setText("DR-0215");
        dialog.findViewById(ViewIds.searchButton).performClick();

        await(() -> ids(a).size() == 1);
        // The keyword "DR-0215" is expected to leave only report 215.
        assertEquals(List.of(215), ids(a));
    }

    @Test
    public void approvingASubmittedReportChangesItsStatusOnTheServerAndInTheList() {
        MainActivity a = open(1, "super_admin", ViewIds.submittedDemosReportMenuLayout);
        int id = ids(a).get(0);
        row(a, 0).findViewById(ViewIds.approvedButton).performClick();

        // The row is updated in place, so position 0 still holds the approved report.
        await(() -> "approved".equals(text(a, 0, ViewIds.reportStatusTextView)));
        assertEquals("approved", serverReport(id).get("status").getAsString());
        assertEquals("approved", text(a, 0, ViewIds.reportStatusTextView));
        // Once a report is approved its approve button is hidden.
        assertEquals(View.GONE, row(a, 0).findViewById(ViewIds.approvedButton).getVisibility());
    }

    @Test
    public void decliningLeavesTheNoteOnTheServer() {
        MainActivity a = open(1, "super_admin", ViewIds.submittedDemosReportMenuLayout);
        int id = ids(a).get(1);
        row(a, 1).findViewById(ViewIds.declinedButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        findEditText(dialog.getWindow().getDecorView()).setText("Shelf photos missing");
        // The positive button sends the note typed above with the decline.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        await(() -> "declined".equals(serverReport(id).get("status").getAsString()));
        assertEquals("Shelf photos missing", serverReport(id).get("decline_note").getAsString());
    }

    @Test
    public void posOpensTheDocumentsOfTheReportsVendor() {
        MainActivity a = open(1, "super_admin", ViewIds.approvedDemosReportMenuLayout);
        // This checks that the first approved report belongs to vendor 1, whose POS files are
        // expected to be 1 and 2.
        assertEquals(1, serverReport(ids(a).get(0)).get("vendor_id").getAsInt());
        row(a, 0).findViewById(ViewIds.posButton).performClick();

        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(VendorFilesActivity.class.getName(), intent.getComponent().getClassName());
        // A vendor_file_type of 1 marks the POS documents.
        assertEquals(1, intent.getIntExtra("vendor_file_type", 0));
        List<Integer> files = new ArrayList<>();
        for (Object f : intent.getParcelableArrayListExtra("vendor_files")) files.add(((VendorFile) f).id);
        assertEquals(List.of(1, 2), files);
    }

    @Test
    public void rowOpensDetailsAndAChangeThereReloadsThatReport() {
        MainActivity a = open(1, "super_admin", ViewIds.incompleteDemosReportMenuLayout);
        int id = ids(a).get(0);
        row(a, 0).performClick();
        // The details screen is started on the click itself, so no wait is needed before reading
        // the intent.
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsReportActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(id, ((Report) details.getParcelableExtra("parcel_report")).id);
        // The incomplete entry opens details with report type 6.
        assertEquals(6, details.getIntExtra("demo_report_type", 0));

        // This is the live object inside the server's array, so changing it changes what the
        // server returns for that report.
        JsonObject report = serverReport(id);
        int vendor = report.get("vendor_id").getAsInt();
        synchronized (server.data()) {
            report.addProperty("vendor_id", 3);
        }
        try {
            // A RESULT_OK with data_changed set makes the list fetch the report again, which now
            // shows vendor 3.
            shadowOf(a).receiveResult(details, Activity.RESULT_OK, new Intent().putExtra("data_changed", true));
            await(() -> "Creamery Co, V-1003".equals(text(a, 0, ViewIds.vendorNameNumberTextView)));
            assertEquals("Creamery Co, V-1003", text(a, 0, ViewIds.vendorNameNumberTextView));
        } finally {
            synchronized (server.data()) {
                report.addProperty("vendor_id", vendor);
            }
        }
    }

    @Test
    public void aRepIsNotOfferedApproveDeclineNorTheEditOfApprovedReports() {
        // A rep sees a submitted report without approve or decline buttons but can still edit it.
        MainActivity a = open(3, "rep", ViewIds.submittedDemosReportMenuLayout);
        assertEquals(View.GONE, row(a, 0).findViewById(ViewIds.approvedButton).getVisibility());
        assertEquals(View.GONE, row(a, 0).findViewById(ViewIds.declinedButton).getVisibility());
        assertEquals(View.VISIBLE, row(a, 0).findViewById(ViewIds.editButton).getVisibility());

        show(a, ViewIds.approvedDemosReportMenuLayout);
        // An approved report offers a rep no edit button, while the VPI documents stay available.
        assertEquals(View.GONE, row(a, 0).findViewById(ViewIds.editButton).getVisibility());
        assertEquals(View.VISIBLE, row(a, 0).findViewById(ViewIds.vpiButton).getVisibility());
    }
}
