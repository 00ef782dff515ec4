/*
 * Drives the calendar screen of MainActivity under Robolectric and checks it against the server's
 * JSON data. openCalendar registers a session token, saves it with a role in the preferences the
 * app gets from Koin, and then picks the drawer entry. The tests compare two sets of day numbers.
 * marks reads the marked days from the grid of the shown month, and serverDays computes the
 * expected days from the "schedules" array. Tests also add schedules for next month, switch
 * filters, and follow a day click through the event list into DetailsScheduleActivity. Every
 * access to server.data() holds that object's lock.
 */
package app.calendar.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.schedule.model.Schedule;
import app.ui.ids.ViewIds;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.solnotor.rddemos.R;
import com.solnotor.rddemos.views.main.MainActivity;
import com.solnotor.rddemos.views.schedule.DetailsScheduleActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppTest;

/** The calendar screen: marked days by month, the filters, a day's events and a schedule's details. */
public class CalendarFragmentTest extends AppTest {

    /** Signs in on the stand-in server, opens MainActivity and picks Calendar in the drawer. */
    private static MainActivity openCalendar(int userId, String role) {
        // The token "calendar-<id>" maps to the user id in "sessions". The same string is saved as
        // access_token below, so it matches the session the app sends.
        synchronized (server.data()) {
            server.data().getAsJsonObject("sessions").addProperty("calendar-" + userId, userId);
        }
        // apply() updates the in-memory preferences at once, so the activity built on the next
        // line already sees the token and the role.
        ComponentCallbackExtKt.getKoin(RuntimeEnvironment.getApplication())
                .<SharedPreferences>get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null).edit()
                .putString("access_token", "calendar-" + userId).putString("role_privilege", role).apply();
        // setup() takes the activity through create, start and resume before the drawer is used.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((DrawerLayout) a.findViewById(ViewIds.drawerLayout)).openDrawer(GravityCompat.START, false);
        a.findViewById(ViewIds.calenderItemLayout).performClick();
        // The drawer click swaps the fragment in containerFragment, so the helper returns only
        // once a CalendarFragment sits there.
        await(() -> a.getSupportFragmentManager().findFragmentById(R.id.containerFragment) instanceof CalendarFragment);
        return a;
    }

    private static String month(Calendar c) {
        return month(c.getTime());
    }

    /**
     * The prefix ends in a dash, so it matches the start of the server's "yyyy-MM-dd ..." strings
     * and compares months whatever the day is. Locale.US keeps the digits ASCII.
     */
    private static String month(Date d) {
        return new SimpleDateFormat("yyyy-MM-", Locale.US).format(d);
    }

    /** The day grid of the month the calendar shows. */
    private static GridView shownGrid(CalendarView calendar) {
        // The pager also holds pages for the months next to the shown one, so the grid has to be
        // picked by month rather than by index.
        ViewPager pager = calendar.findViewById(R.id.calendarViewPager);
        for (int i = 0; ; i++) {
            GridView grid = (GridView) pager.getChildAt(i);
            // In a seven-column week grid at most six leading cells belong to the previous month,
            // so cell 15 falls on day 10 to 16 of the page's own month.
            if (month(calendar.getCurrentPageDate()).equals(month((Date) grid.getItemAtPosition(15)))) return grid;
        }
    }

    /** The days of the shown month whose cell carries a marker (one cell view, cleared and bound to each day). */
    private static Set<Integer> marks(CalendarView calendar) {
        GridView grid = shownGrid(calendar);
        Set<Integer> days = new TreeSet<>();
        // One cell view is inflated and then rebound for each position, which keeps the check
        // cheap.
        View cell = grid.getAdapter().getView(0, null, grid);
        ImageView icon = cell.findViewById(R.id.dayIcon);
        for (int i = 0; i < grid.getCount(); i++) {
            Date date = (Date) grid.getItemAtPosition(i);
            // The icon is cleared before each bind, so a marker left over from the previous day
            // cannot be counted for this one.
            icon.setImageDrawable(null);
            grid.getAdapter().getView(i, cell, grid);
            // Leading and trailing cells of the neighbouring months can carry markers too, so only
            // days of the shown month are kept.
            if (month(date).equals(month(calendar.getCurrentPageDate())) && icon.getDrawable() != null) days.add(date.getDate());
        }
        return days;
    }

    private static String value(JsonObject o, String key) {
        // A key that is absent or holds JSON null both give null.
        return o.get(key) == null || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    /** The server's schedules whose date starts with the prefix, of one vendor (either slot) or all (null). */
    private static List<JsonObject> serverSchedules(String datePrefix, String vendorId) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("schedules")) {
                JsonObject s = e.getAsJsonObject();
                // getAsString turns numeric ids into text, so callers pass vendor ids as strings
                // such as "3".
                if (value(s, "date").startsWith(datePrefix) && (vendorId == null
                        || vendorId.equals(value(s, "vendor_1_id")) || vendorId.equals(value(s, "vendor_2_id")))) {
                    found.add(s);
                }
            }
        }
        return found;
    }

    private static Set<Integer> serverDays(CalendarView calendar, String vendorId) {
        Set<Integer> days = new TreeSet<>();
        for (JsonObject s : serverSchedules(month(calendar.getCurrentPageDate()), vendorId)) {
            // Characters 8 to 10 are the dd part of "yyyy-MM-dd"; for example "05" parses to 5,
            // which matches the numbers getDate returns in marks.
            days.add(Integer.parseInt(value(s, "date").substring(8, 10)));
        }
        return days;
    }

    /** Adds a copy of the first schedule on the given day of next month, with one vendor. */
    private static void addScheduleNextMonth(int id, int day, int vendor) {
        Calendar date = Calendar.getInstance();
        // Calendar.add carries a December into January of the next year.
        date.add(Calendar.MONTH, 1);
        synchronized (server.data()) {
            // deepCopy leaves the first schedule unchanged while the copy keeps all its other
            // fields.
            JsonObject s = server.data().getAsJsonArray("schedules").get(0).getAsJsonObject().deepCopy();
            s.addProperty("id", id);
            // Zero padding keeps the day two digits wide, as substring(8, 10) and the prefix match
            // expect; day 5 becomes "05".
            s.addProperty("date", month(date) + (day < 10 ? "0" : "") + day + " 00:00:00");
            s.addProperty("vendor_1_id", vendor);
            // Clearing the second slot means the copy matches only through vendor_1_id.
            s.add("vendor_2_id", JsonNull.INSTANCE);
            server.data().getAsJsonArray("schedules").add(s);
        }
    }

    /** Lets the views lay out, which is when a spinner reports a new selection and a menu is built. */
    private static void layout() {
        // Advancing the main looper's clock by 100 ms runs the layout and selection callbacks
        // posted so far.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static MenuItem searchItem(MainActivity a) {
        return ((Toolbar) a.findViewById(ViewIds.toolbar)).getMenu().findItem(R.id.action_calendar_search);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void theMonthMarksExactlyTheServersScheduleDaysAndTheNextMonthItsOwn() {
        CalendarView calendar = openCalendar(1, "super_admin").findViewById(ViewIds.resCalendarView);
        // The non-empty check guards against an empty fixture month, where an empty set of marks
        // would pass trivially.
        Set<Integer> expected = serverDays(calendar, null);
        assertFalse(expected.isEmpty());
        await(() -> marks(calendar).equals(expected));
        assertEquals(expected, marks(calendar));

        // The forward button moves the page on, and serverDays then follows getCurrentPageDate
        // into the next month.
        calendar.findViewById(R.id.forwardButton).performClick();
        Set<Integer> next = serverDays(calendar, null);
        await(() -> marks(calendar).equals(next));
        assertEquals(next, marks(calendar));
    }

    @Test
    public void aClientFilterMarksOnlyThatClientsDaysAndSurvivesAMonthChange() {
        // Day 10 goes to vendor 3 and day 20 to vendor 2, so after the month change client 3's
        // marks must include 10 and exclude 20.
        addScheduleNextMonth(901, 10, 3);
        addScheduleNextMonth(902, 20, 2);
        MainActivity a = openCalendar(1, "super_admin");
        CalendarView calendar = a.findViewById(ViewIds.resCalendarView);
        shadowOf(a).clickMenuItem(R.id.action_calendar_search);
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.calendarFilterLayout).getVisibility());

        // Without a layout pass the filter types list has no child views to click.
        layout();
        ((RecyclerView) a.findViewById(ViewIds.filterTypesRecyclerView)).getChildAt(1).performClick();
        Spinner clients = a.findViewById(ViewIds.filterListSpinner);
        await(() -> clients.getCount() == 3);
        assertEquals("Creamery Co", clients.getItemAtPosition(2));
        // The first client is picked with the list; its days come first.
        layout();
        // With vendor id "1", these are the days of the client picked first.
        Set<Integer> first = serverDays(calendar, "1");
        await(() -> marks(calendar).equals(first));
        // Position 2 is "Creamery Co", whose days are those of vendor id "3".
        clients.setSelection(2);
        // The spinner reports its new selection only on layout, so the filter is applied after
        // this call.
        layout();
        Set<Integer> expected = serverDays(calendar, "3");
        await(() -> marks(calendar).equals(expected));
        assertEquals(expected, marks(calendar));

        calendar.findViewById(R.id.forwardButton).performClick();
        Set<Integer> next = serverDays(calendar, "3");
        await(() -> marks(calendar).equals(next));
        assertEquals(next, marks(calendar));
        assertTrue(next.contains(10));
        assertFalse(next.contains(20));
    }

    @Test
    public void theVendorNumberSearchIsForAdminsAndMarksThatVendorsDays() {
        MainActivity rep = openCalendar(3, "rep");
        layout();
        // The rep's toolbar menu is built by layout(), and there the search item is hidden.
        assertFalse(searchItem(rep).isVisible());

        MainActivity a = openCalendar(1, "super_admin");
        layout();
        assertTrue(searchItem(a).isVisible());
        CalendarView calendar = a.findViewById(ViewIds.resCalendarView);
        shadowOf(a).clickMenuItem(R.id.action_calendar_search);
        layout();
        ((RecyclerView) a.findViewById(ViewIds.filterTypesRecyclerView)).getChildAt(4).performClick();
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.searchBoxLayout).getVisibility());
        ((TextView) a.findViewById(ViewIds.searchEditText)).setText("V-1002");
        // The expected days use vendor id "2" for the number entered.
        a.findViewById(ViewIds.searchButton).performClick();

        Set<Integer> expected = serverDays(calendar, "2");
        await(() -> marks(calendar).equals(expected));
        assertEquals(expected, marks(calendar));
    }

    @Test
    public void aDayShowsItsEventsAndAnEventOpensItsSchedulesDetails() {
        MainActivity a = openCalendar(1, "super_admin");
        CalendarView calendar = a.findViewById(ViewIds.resCalendarView);
        Calendar today = Calendar.getInstance();
        // The full "yyyy-MM-dd" prefix selects only today's schedules.
        List<JsonObject> todays = serverSchedules(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(today.getTime()), null);
        // Waiting for some marks ensures the month's schedules have loaded before the day is
        // clicked.
        await(() -> !marks(calendar).isEmpty());

        GridView grid = shownGrid(calendar);
        for (int i = 0; i < grid.getCount(); i++) {
            Date date = (Date) grid.getItemAtPosition(i);
            // Both the month and the day are checked, so a neighbouring month's cell with the same
            // day number is not clicked.
            if (month(date).equals(month(today)) && date.getDate() == today.get(Calendar.DAY_OF_MONTH)) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        await(() -> a.getSupportFragmentManager().findFragmentByTag("event-list") != null);
        View list = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("event-list")).requireView();
        assertEquals(new SimpleDateFormat("dd MMM, yyyy", Locale.US).format(today.getTime()), text(list, ViewIds.dateTextView));
        RecyclerView events = list.findViewById(ViewIds.eventsRecyclerView);
        assertEquals(todays.size(), events.getAdapter().getItemCount());
        // Back leaves the list open: only its close button (at the end) shuts it.
        Dialog eventList = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("event-list")).getDialog();
        // Idling the looper lets any dismissal run before checking that the dialog is still
        // showing.
        eventList.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(eventList.isShowing());

        // The help button shows the legend, its close button dismisses it.
        list.findViewById(ViewIds.helpImageButton).performClick();
        Dialog legend = ShadowDialog.getLatestDialog();
        legend.findViewById(ViewIds.closeDialogImageButton).performClick();
        assertFalse(legend.isShowing());

        // The row is created and bound directly, so the test does not depend on the event list
        // having been laid out.
        RecyclerView.ViewHolder row = events.getAdapter().createViewHolder(events, 0);
        events.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsScheduleActivity.class.getName(), details.getComponent().getClassName());
        Schedule schedule = details.getParcelableExtra("parcel_schedule");
        // Row 0 is expected to hold the first of today's server schedules in server order.
        assertEquals(todays.get(0).get("id").getAsInt(), schedule.id);

        // Building the details screen with the captured intent makes it read the same
        // parcel_schedule extra.
        DetailsScheduleActivity detailsScreen = Robolectric.buildActivity(DetailsScheduleActivity.class, details).setup().get();
        View screen = detailsScreen.findViewById(android.R.id.content);
        assertEquals(schedule.store.name, text(screen, ViewIds.storeNameTextView));
        assertEquals(value(todays.get(0), "time_slot"), text(screen, ViewIds.timeSlotTextView));
        assertEquals(schedule.rep.name, text(screen, ViewIds.rdDemosRepTextView));
        assertEquals(value(todays.get(0), "status"), text(screen, ViewIds.reportStatusTextView));
        // The home item goes through onSupportNavigateUp to onBackPressed, which finishes the
        // activity.
        shadowOf(detailsScreen).clickMenuItem(android.R.id.home);
        assertTrue(detailsScreen.isFinishing());

        list.findViewById(ViewIds.closeImageButton).performClick();
        // The fragment is removed after dismissal, so its tag lookup turns null.
        await(() -> a.getSupportFragmentManager().findFragmentByTag("event-list") == null);
        assertNull(a.getSupportFragmentManager().findFragmentByTag("event-list"));
    }
}
