/*
 * Drives the four schedule lists of MainActivity from the drawer and checks what they show against
 * the server's data. It covers the contents of each type, paging to the end row, the retry row
 * after a failed load, keyword search and the row tap that opens details. A list is reached by
 * adding a session token to the server, writing the same token and role into the app's
 * SharedPreferences before MainActivity is built, then clicking a drawer entry. The
 * package-private helpers open, list and shownIds are also called by DemoScheduleActionsTest, so
 * changing them affects both test classes.
 */
package app.demo.schedules;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnotor.rddemos.R;
import com.solnotor.rddemos.views.main.MainActivity;
import com.solnotor.rddemos.views.schedule.DetailsScheduleActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.demo.schedule.adapter.DemoScheduleAdapter;
import app.demo.search.DemoSearchDialog;
import app.list.loading.RetryViewHolder;
import app.schedule.model.Schedule;
import app.ui.ids.ViewIds;
import kotlin.jvm.internal.Reflection;
import testsupport.AppTest;

/** The schedule lists (drawer entries 9-12) against the stand-in server: types, paging, search, row tap. */
public class DemoSchedulesFragmentTest extends AppTest {

    /**
     * Indexed by fragment id minus 9, so this order fixes the mapping: 9 is past, 10 upcoming, 11
     * pending and 12 canceled.
     */
    private static final int[] DRAWER_ENTRIES = {ViewIds.pastDemoSchedulesMenuLayout,
            ViewIds.upcomingDemoSchedulesMenuLayout, ViewIds.pendingDemoSchedulesMenuLayout,
            ViewIds.canceledDemoSchedulesMenuLayout};

    /** Signs the admin in, opens MainActivity and picks the drawer entry of fragment id 9-12; waits for page 1. */
    static MainActivity open(int fragmentId) {
        signIn("schedules-token");
        MainActivity activity = launch("schedules-token", fragmentId);
        // Waiting for a non-empty list means open only suits lists whose first page has rows.
        await(() -> !shownIds(activity).isEmpty());
        return activity;
    }

    static void signIn(String token) {
        // Locks on the shared JSON object, as other helpers here do, while mapping the token to
        // user 1.
        synchronized (server.data()) {
            server.data().getAsJsonObject("sessions").addProperty(token, 1);
        }
    }

    static MainActivity launch(String token, int fragmentId) {
        // SharedPreferences comes from the app's own Koin graph, so the token lands in the
        // preferences the app reads.
        SharedPreferences prefs = ComponentCallbackExtKt.getKoin(RuntimeEnvironment.getApplication())
                .get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        // commit writes synchronously, so both values are in place before the activity below is
        // created.
        prefs.edit().putString("access_token", token).putString("role_privilege", "super_admin").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // fragmentId must be 9 to 12; any other value indexes outside DRAWER_ENTRIES and throws.
        activity.findViewById(DRAWER_ENTRIES[fragmentId - 9]).performClick();
        await(() -> shown(activity) instanceof DemoSchedulesFragment);
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        // This may be some other screen's fragment until the drawer click has taken effect.
        return activity.getSupportFragmentManager().findFragmentById(R.id.containerFragment);
    }

    static RecyclerView list(MainActivity activity) {
        return activity.findViewById(ViewIds.demoSchedulesRecyclerView);
    }

    static DemoScheduleAdapter adapter(MainActivity activity) {
        return (DemoScheduleAdapter) list(activity).getAdapter();
    }

    static List<Integer> shownIds(MainActivity activity) {
        List<Integer> ids = new ArrayList<>();
        // Returning an empty list while another fragment is shown or the RecyclerView is not yet
        // in the view tree lets await conditions call this at any time.
        if (!(shown(activity) instanceof DemoSchedulesFragment) || list(activity) == null) return ids;
        // Ids come from the adapter's backing list, which includes loaded rows that are not laid
        // out.
        for (Schedule schedule : adapter(activity).demoScheduleList) ids.add(schedule.id);
        return ids;
    }

    @Test
    public void eachListShowsTheServersSchedulesOfItsType() {
        assertEquals(Arrays.asList(101, 102, 103, 104, 105, 106, 107, 108, 109, 110), shownIds(open(9)));
        assertEquals(Arrays.asList(111, 112, 113, 114, 115, 116, 117, 118, 119, 120), shownIds(open(10)));
        assertEquals(Arrays.asList(123, 124, 125), shownIds(open(11)));
        MainActivity canceled = open(12);
        assertEquals(Arrays.asList(126, 127, 128), shownIds(canceled));
        // The row's id text is the schedule id written as a decimal string.
        TextView firstId = list(canceled).findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.demoIdTextView);
        assertEquals("126", firstId.getText().toString());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageThenShowsTheEnd() {
        MainActivity activity = open(10);
        // Scrolling to the last row loads the next page, so the upcoming list grows from 10 to 12
        // with 121 and 122.
        list(activity).scrollToPosition(adapter(activity).getItemCount() - 1);
        await(() -> adapter(activity).demoScheduleList.size() == 12);
        assertEquals(Arrays.asList(121, 122), shownIds(activity).subList(10, 12));
        // A second scroll reaches position 12, one past the 12 schedules, where the loading-status
        // row reports the end.
        list(activity).scrollToPosition(adapter(activity).getItemCount() - 1);
        await(() -> list(activity).findViewHolderForAdapterPosition(12) != null);
        TextView end = list(activity).findViewHolderForAdapterPosition(12).itemView.findViewById(ViewIds.listLoadingStatusTextView);
        assertEquals(activity.getString(R.string.reached_the_end), end.getText().toString());
    }

    @Test
    public void aFailedPageShowsTheRetryRowWhichLoadsItAgain() {
        // This token is not yet a server session, so the first page load fails and position 0
        // holds the retry row.
        MainActivity activity = launch("schedules-late-token", 11);
        await(() -> list(activity).findViewHolderForAdapterPosition(0) instanceof RetryViewHolder);
        // Registering the session before clicking retry lets the second load succeed.
        signIn("schedules-late-token");
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.retryLayout).performClick();
        await(() -> !shownIds(activity).isEmpty());
        assertEquals(Arrays.asList(123, 124, 125), shownIds(activity));
    }

    @Test
    public void searchNarrowsTheListSortedByTheChosenColumn() {
        MainActivity activity = open(9);
        search(activity, "Harbor");
        await(() -> shownIds(activity).size() == 4);
        // The ids descend because the dialog's defaults sort by id descending, leaving the four
        // past schedules the server matches to the keyword.
        assertEquals(Arrays.asList(110, 107, 104, 101), shownIds(activity));
    }

    @Test
    public void aSearchWithFewerPagesThanThePageInViewLeavesTheSearchUsable() {
        MainActivity activity = open(10);
        list(activity).scrollToPosition(adapter(activity).getItemCount() - 1);
        await(() -> adapter(activity).demoScheduleList.size() == 12);
        // Page 2 is still picked, but the answer has one page.
        search(activity, "Harbor");
        // The picked page lies past the result's single page, so the first row is the
        // loading-status row and the adapter holds no schedules.
        await(() -> list(activity).findViewHolderForAdapterPosition(0) != null
                && list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(ViewIds.listLoadingStatusTextView) != null);
        assertEquals(0, adapter(activity).demoScheduleList.size());

        // Searching again returns rows: the four upcoming matches, sorted by id descending.
        search(activity, "Harbor");
        await(() -> !shownIds(activity).isEmpty());
        assertEquals(Arrays.asList(120, 117, 114, 111), shownIds(activity));
    }

    /** Opens the search dialog from the menu and searches the keyword with the dialog's defaults: descending, first
     * column (id), current page. */
    private static void search(MainActivity activity, String keyword) {
        // The dialog is a child of the shown fragment and is found by its tag; it must be resumed
        // before its views are filled.
        shadowOf(activity).clickMenuItem(R.id.action_demo_schedule_search);
        FragmentManager children = shown(activity).getChildFragmentManager();
        await(() -> children.findFragmentByTag("demo_schedule_search") instanceof DemoSearchDialog
                && children.findFragmentByTag("demo_schedule_search").isResumed());
        DemoSearchDialog dialog = (DemoSearchDialog) children.findFragmentByTag("demo_schedule_search");
        ((EditText) dialog.requireView().findViewById(ViewIds.searchKeywordEditText)).setText(keyword);
        dialog.requireView().findViewById(ViewIds.searchButton).performClick();
    }

    @Test
    public void tappingARowOpensThatSchedulesDetails() {
        MainActivity activity = open(11);
        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        // getNextStartedActivity hands back the intent the row click started, without launching
        // that activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsScheduleActivity.class.getName(), started.getComponent().getClassName());
        // Position 1 of the pending list is 124, and the intent carries that Schedule as a
        // parcelable along with the list type 11.
        assertEquals(124, ((Schedule) started.getParcelableExtra("parcel_schedule")).id);
        assertEquals(11, started.getIntExtra("demo_schedule_type", 0));
    }
}
