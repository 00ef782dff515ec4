/*
 * Walks the check-in screen through its picture, note and send steps and checks what reaches the
 * server's checkins data. Each test signs a rep in by adding a session for user 3 and writing the
 * token and role into the app's preferences, optionally granting the fine location permission. It
 * then opens CaptureActivity for report 203. Results are read back by copying that demo's
 * check-ins under a lock on the server data. Comparing counts taken before and after means
 * check-ins that earlier tests left behind do not affect the outcome.
 */
package com.solnotor.rddemos.views.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import app.location.StandInLocationClient;
import app.model.feedback.Report;
import app.ui.ids.ViewIds;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solnotor.rddemos.R;
import com.solnotor.rddemos.views.report.DetailsReportActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** The check-in at a demo: two pictures (one retaken), a note and the location, started from the report details. */
public class CaptureActivityTest extends AppTest {

    /** Signs the rep in (with or without the location permission granted). */
    private static void signIn(boolean locationGranted) {
        synchronized (server.data()) {
            // Token check-in-test maps to user 3, which the sent check-in must carry as user_id.
            server.data().getAsJsonObject("sessions").addProperty("check-in-test", 3);
        }
        SharedPreferences prefs = ComponentCallbackExtKt.getKoin(RuntimeEnvironment.getApplication())
                .get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        // apply updates the in-memory preferences at once, so the activity built next already sees
        // the token.
        prefs.edit().putString("access_token", "check-in-test").putString("role_privilege", "rep").apply();
        if (locationGranted) {
            // Leaving the permission ungranted is what the last test relies on to see the
            // permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /** The check-in of report 203, as its details screen's "Check in" item starts it. */
    private static CaptureActivity openCheckIn() {
        // Starts the screen directly with only the report id extra, skipping the details screen.
        Intent checkIn = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class).putExtra("report_id", 203);
        return Robolectric.buildActivity(CaptureActivity.class, checkIn).setup().get();
    }

    private static void takePicture(CaptureActivity a) {
        a.findViewById(ViewIds.captureButton).performClick();
        // The preview appears only once the capture finishes, so later clicks wait for it.
        await(() -> a.findViewById(ViewIds.previewLayout).getVisibility() == View.VISIBLE);
    }

    private static List<JsonObject> checkIns() {
        List<JsonObject> out = new ArrayList<>();
        synchronized (server.data()) {
            server.data().getAsJsonArray("checkins").forEach(e -> {
                // deepCopy takes a snapshot of each entry, so later changes to the server data do
                // not alter what the test compares.
                if (e.getAsJsonObject().get("demo_id").getAsInt() == 203) out.add(e.getAsJsonObject().deepCopy());
            });
        }
        return out;
    }

    @Test
    public void aCheckInWithTwoPicturesAndANoteReachesTheServerWithTheLocation() {
        int before = checkIns().size();
        signIn(true);
        Report report = new Report();
        report.id = 203;
        Intent details = new Intent(RuntimeEnvironment.getApplication(), DetailsReportActivity.class)
                .putExtra("parcel_report", report).putExtra("demo_report_type", 2);
        DetailsReportActivity d = Robolectric.buildActivity(DetailsReportActivity.class, details).setup().get();
        shadowOf(d).clickMenuItem(R.id.action_check_in);
        // The intent started by the details screen's check-in item builds CaptureActivity, so the
        // extras are the ones the app itself sets.
        CaptureActivity a = Robolectric.buildActivity(CaptureActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        a.findViewById(ViewIds.tableCartFileViewChoiceButton).performClick();
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.captureLayout).getVisibility());
        takePicture(a);
        // Done hides the preview and keeps the picture for the table slot.
        a.findViewById(ViewIds.doneButton).performClick();
        assertEquals(View.GONE, a.findViewById(ViewIds.previewLayout).getVisibility());

        a.findViewById(ViewIds.avFileViewChoiceButton).performClick();
        takePicture(a);
        // Recapture returns to the camera, and the check-in ends up with one AV picture, the one
        // taken afterwards.
        a.findViewById(ViewIds.recaptureButton).performClick();
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.captureLayout).getVisibility());
        takePicture(a);
        a.findViewById(ViewIds.doneButton).performClick();
        ((EditText) a.findViewById(ViewIds.checkInNotesEditText)).setText("Table set up by the entrance");
        a.findViewById(ViewIds.checkInButton).performClick();
        // Waiting until the activity is finishing comes before reading the server's check-ins.
        await(a::isFinishing);

        List<JsonObject> sent = checkIns();
        assertEquals(before + 1, sent.size());
        // The new check-in sits after the earlier ones, at index before.
        JsonObject c = sent.get(before);
        assertEquals(3, c.get("user_id").getAsInt());
        assertEquals("check_in", c.get("status").getAsString());
        assertEquals("Table set up by the entrance", c.get("note").getAsString());
        // The coordinates must match StandInLocationClient's constants to within 1e-9.
        assertEquals(StandInLocationClient.LATITUDE, c.get("lat").getAsDouble(), 1e-9);
        assertEquals(StandInLocationClient.LONGITUDE, c.get("long").getAsDouble(), 1e-9);
        JsonArray files = c.getAsJsonArray("files");
        assertEquals(2, files.size());
        // Files follow the order the slots were filled, table picture first and then the AV
        // picture, whose positive size shows bytes were sent.
        assertEquals("table_picture", files.get(0).getAsJsonObject().get("field").getAsString());
        assertEquals("white_av", files.get(1).getAsJsonObject().get("field").getAsString());
        assertTrue(files.get(1).getAsJsonObject().get("size").getAsInt() > 0);
    }

    @Test
    public void cancellingSendsNothing() {
        int before = checkIns().size();
        signIn(true);
        CaptureActivity a = openCheckIn();
        a.findViewById(ViewIds.tableCartFileViewChoiceButton).performClick();
        takePicture(a);
        a.findViewById(ViewIds.doneButton).performClick();
        a.findViewById(ViewIds.cancelCheckInButton).performClick();
        // Cancelling finishes at once, so isFinishing is checked without waiting.
        assertTrue(a.isFinishing());
        assertEquals(before, checkIns().size());
    }

    @Test
    public void withoutTheLocationPermissionItAsksForItAndSendsNothing() {
        int before = checkIns().size();
        signIn(false);
        CaptureActivity a = openCheckIn();
        // Without the grant, opening the screen requests ACCESS_FINE_LOCATION, and pressing
        // check-in then only shows the location_not_available toast.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        a.findViewById(ViewIds.checkInButton).performClick();
        assertEquals(a.getString(R.string.location_not_available), ShadowToast.getTextOfLatestToast());
        assertEquals(before, checkIns().size());
    }
}
