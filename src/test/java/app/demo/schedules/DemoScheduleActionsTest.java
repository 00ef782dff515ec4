/*
 * Exercises the row buttons of the schedule lists. Each test opens a list through
 * DemoSchedulesFragmentTest's helpers and checks that only the button fitting that list is visible
 * on the first row. It then clicks that button, waits until the reloaded list drops the row, and
 * reads the server's JSON data to confirm the change was stored.
 */
package app.demo.schedules;

import static app.demo.schedules.DemoSchedulesFragmentTest.list;
import static app.demo.schedules.DemoSchedulesFragmentTest.open;
import static app.demo.schedules.DemoSchedulesFragmentTest.shownIds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.solnotor.rddemos.views.main.MainActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

import org.junit.Test;

import app.ui.ids.ViewIds;
import testsupport.AppTest;

/** Row buttons: PUT status/{schedules|cancel-schedules}/{id}, then the list reloads. */
public class DemoScheduleActionsTest extends AppTest {

    /**
     * Scans the server's schedules array for the row with this id and throws AssertionError
     * instead of returning null when none matches, so a missing row fails the test plainly.
     */
    private static JsonObject schedule(int id) {
        for (JsonElement row : server.data().getAsJsonArray("schedules")) {
            if (row.getAsJsonObject().get("id").getAsInt() == id) return row.getAsJsonObject();
        }
        throw new AssertionError("no schedule " + id);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the position
     * must be on screen or this throws.
     */
    private static View button(MainActivity activity, int position, int id) {
        return list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void approvingAPendingScheduleRemovesItFromPending() {
        MainActivity activity = open(11);
        assertEquals(View.GONE, button(activity, 0, ViewIds.cancelDemoButton).getVisibility());
        button(activity, 0, ViewIds.approvedButton).performClick();
        // In the pending list (fragment 11) the first row is 123, so after approval the reload
        // shows only 124 and 125.
        await(() -> shownIds(activity).equals(Arrays.asList(124, 125)));
        assertEquals(Arrays.asList(124, 125), shownIds(activity));
        assertEquals("approved", schedule(123).get("status").getAsString());
    }

    @Test
    public void cancelingAnUpcomingScheduleMarksItCanceled() {
        MainActivity activity = open(10);
        assertEquals(View.GONE, button(activity, 0, ViewIds.approvedButton).getVisibility());
        button(activity, 0, ViewIds.cancelDemoButton).performClick();
        // The isEmpty check keeps get(0) from throwing while the list is briefly empty during the
        // reload.
        await(() -> !shownIds(activity).isEmpty() && shownIds(activity).get(0) != 111);
        assertFalse(shownIds(activity).contains(111));
        assertEquals(true, schedule(111).get("canceled").getAsBoolean());
    }
}
