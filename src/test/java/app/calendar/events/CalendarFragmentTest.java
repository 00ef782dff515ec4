package app.calendar.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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

import app.schedule.model2.Schedule;
import app.ui.ids.ViewIds;

import com.applandeo.materialcalendarview.CalendarView;
import com.google.gson.JsonElement;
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
        String token = "calendar-test-" + userId;
        synchronized (server.data()) {
            server.data().getAsJsonObject("sessions").addProperty(token, userId);
        }
        SharedPreferences prefs = ComponentCallbackExtKt.getKoin(RuntimeEnvironment.getApplication())
                .get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        prefs.edit().putString("access_token", token).putString("role_privilege", role).apply();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((DrawerLayout) a.findViewById(ViewIds.drawerLayout)).openDrawer(GravityCompat.START, false);
        a.findViewById(ViewIds.calenderItemLayout).performClick();
        await(() -> a.getSupportFragmentManager().findFragmentById(R.id.containerFragment) instanceof CalendarFragment);
        return a;
    }

    private static CalendarView calendar(MainActivity a) {
        return a.findViewById(ViewIds.resCalendarView);
    }

    private static boolean sameMonth(Date date, Calendar month) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.YEAR) == month.get(Calendar.YEAR) && c.get(Calendar.MONTH) == month.get(Calendar.MONTH);
    }

    /** The day grid of the month the calendar shows. */
    private static GridView shownGrid(CalendarView calendar) {
        ViewPager pager = calendar.findViewById(R.id.calendarViewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = (GridView) pager.getChildAt(i);
            if (sameMonth((Date) grid.getItemAtPosition(15), calendar.getCurrentPageDate())) return grid;
        }
        throw new AssertionError("no page for the shown month");
    }

    /** The days of the shown month whose cell carries a marker (one cell view, cleared and bound to each day). */
    private static Set<Integer> marks(CalendarView calendar) {
        GridView grid = shownGrid(calendar);
        Set<Integer> days = new TreeSet<>();
        View cell = grid.getAdapter().getView(0, null, grid);
        ImageView icon = cell.findViewById(R.id.dayIcon);
        for (int i = 0; i < grid.getCount(); i++) {
            Date date = (Date) grid.getItemAtPosition(i);
            icon.setImageDrawable(null);
            grid.getAdapter().getView(i, cell, grid);
            if (sameMonth(date, calendar.getCurrentPageDate()) && icon.getDrawable() != null) days.add(date.getDate());
        }
        return days;
    }

    /** Taps the cell of the given day of the shown month. */
    private static void tapDay(CalendarView calendar, int day) {
        GridView grid = shownGrid(calendar);
        for (int i = 0; i < grid.getCount(); i++) {
            Date date = (Date) grid.getItemAtPosition(i);
            if (sameMonth(date, calendar.getCurrentPageDate()) && date.getDate() == day) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                return;
            }
        }
    }

    private static String value(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The server's schedules in the given month, for one vendor (either slot) or for all when vendorId is null. */
    private static List<JsonObject> serverSchedules(Calendar month, String vendorId) {
        List<JsonObject> found = new ArrayList<>();
        String prefix = new SimpleDateFormat("yyyy-MM-", Locale.US).format(month.getTime());
        synchronized (server.data()) {
            for (JsonElement e : server.data().getAsJsonArray("schedules")) {
                JsonObject s = e.getAsJsonObject();
                if (value(s, "date").startsWith(prefix) && (vendorId == null
                        || vendorId.equals(value(s, "vendor_1_id")) || vendorId.equals(value(s, "vendor_2_id")))) {
                    found.add(s);
                }
            }
        }
        return found;
    }

    private static Set<Integer> serverDays(Calendar month, String vendorId) {
        Set<Integer> days = new TreeSet<>();
        for (JsonObject s : serverSchedules(month, vendorId)) days.add(Integer.parseInt(value(s, "date").substring(8, 10)));
        return days;
    }

    /** Adds a schedule like 101 on the given day of the month after this one, with the given vendors. */
    private static void addScheduleNextMonth(int id, int day, Integer vendor1, Integer vendor2) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, 1);
        date.set(Calendar.DAY_OF_MONTH, day);
        synchronized (server.data()) {
            JsonObject s = server.data().getAsJsonArray("schedules").get(0).getAsJsonObject().deepCopy();
            s.addProperty("id", id);
            s.addProperty("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.getTime()) + " 00:00:00");
            s.addProperty("vendor_1_id", vendor1);
            s.addProperty("vendor_2_id", vendor2);
            server.data().getAsJsonArray("schedules").add(s);
        }
    }

    /** Lets the views lay out, which is when a spinner reports a new selection. */
    private static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static MenuItem searchItem(MainActivity a) {
        return ((Toolbar) a.findViewById(ViewIds.toolbar)).getMenu().findItem(R.id.action_calendar_search);
    }

    @Test
    public void theMonthMarksExactlyTheServersScheduleDaysAndTheNextMonthItsOwn() {
        CalendarView calendar = calendar(openCalendar(1, "super_admin"));
        Set<Integer> expected = serverDays(calendar.getCurrentPageDate(), null);
        assertFalse(expected.isEmpty());
        await(() -> marks(calendar).equals(expected));
        assertEquals(expected, marks(calendar));

        calendar.findViewById(R.id.forwardButton).performClick();
        Set<Integer> next = serverDays(calendar.getCurrentPageDate(), null);
        await(() -> marks(calendar).equals(next));
        assertEquals(next, marks(calendar));
    }

    @Test
    public void aClientFilterMarksOnlyThatClientsDaysAndSurvivesAMonthChange() {
        addScheduleNextMonth(901, 10, 3, null);
        addScheduleNextMonth(902, 20, 2, null);
        MainActivity a = openCalendar(1, "super_admin");
        CalendarView calendar = calendar(a);
        shadowOf(a).clickMenuItem(R.id.action_calendar_search);
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.calendarFilterLayout).getVisibility());

        layout();
        ((RecyclerView) a.findViewById(ViewIds.filterTypesRecyclerView)).getChildAt(1).performClick();
        Spinner clients = a.findViewById(ViewIds.filterListSpinner);
        await(() -> clients.getCount() == 3);
        assertEquals("Creamery Co", clients.getItemAtPosition(2));
        clients.setSelection(2);
        layout();
        Set<Integer> expected = serverDays(calendar.getCurrentPageDate(), "3");
        await(() -> marks(calendar).equals(expected));
        assertEquals(expected, marks(calendar));

        calendar.findViewById(R.id.forwardButton).performClick();
        Set<Integer> next = serverDays(calendar.getCurrentPageDate(), "3");
        await(() -> marks(calendar).equals(next));
        assertEquals(next, marks(calendar));
        assertTrue(next.contains(10));
        assertFalse(next.contains(20));
    }

    @Test
    public void theVendorNumberSearchIsForAdminsAndMarksThatVendorsDays() {
        MainActivity rep = openCalendar(3, "rep");
        layout();
        assertFalse(searchItem(rep).isVisible());

        MainActivity a = openCalendar(1, "super_admin");
        layout();
        assertTrue(searchItem(a).isVisible());
        CalendarView calendar = calendar(a);
        shadowOf(a).clickMenuItem(R.id.action_calendar_search);
        layout();
        ((RecyclerView) a.findViewById(ViewIds.filterTypesRecyclerView)).getChildAt(4).performClick();
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.searchBoxLayout).getVisibility());
        ((TextView) a.findViewById(ViewIds.searchEditText)).setText("V-1002");
        a.findViewById(ViewIds.searchButton).performClick();

        Set<Integer> expected = serverDays(calendar.getCurrentPageDate(), "2");
        await(() -> marks(calendar).equals(expected));
        assertEquals(expected, marks(calendar));
    }

    @Test
    public void aDayShowsItsEventsAndAnEventOpensItsSchedulesDetails() {
        MainActivity a = openCalendar(1, "super_admin");
        CalendarView calendar = calendar(a);
        Calendar today = Calendar.getInstance();
        List<JsonObject> todays = new ArrayList<>();
        for (JsonObject s : serverSchedules(today, null)) {
            if (Integer.parseInt(value(s, "date").substring(8, 10)) == today.get(Calendar.DAY_OF_MONTH)) todays.add(s);
        }
        await(() -> !marks(calendar).isEmpty());

        tapDay(calendar, today.get(Calendar.DAY_OF_MONTH));
        await(() -> a.getSupportFragmentManager().findFragmentByTag("event-list") != null);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("event-list");
        assertNotNull(dialog);
        View content = dialog.requireView();
        assertEquals(new SimpleDateFormat("dd MMM, yyyy", Locale.US).format(today.getTime()),
                ((TextView) content.findViewById(ViewIds.dateTextView)).getText().toString());
        RecyclerView events = content.findViewById(ViewIds.eventsRecyclerView);
        assertEquals(todays.size(), events.getAdapter().getItemCount());

        // The help button shows the legend, its close button dismisses it.
        content.findViewById(ViewIds.helpImageButton).performClick();
        Dialog legend = ShadowDialog.getLatestDialog();
        assertTrue(legend.isShowing());
        legend.findViewById(ViewIds.closeDialogImageButton).performClick();
        assertFalse(legend.isShowing());

        RecyclerView.ViewHolder row = events.getAdapter().createViewHolder(events, 0);
        events.getAdapter().bindViewHolder(row, 0);
        row.itemView.performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsScheduleActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(1, details.getIntExtra("demo_schedule_type", 0));
        Schedule schedule = details.getParcelableExtra("parcel_schedule");
        assertEquals(todays.get(0).get("id").getAsInt(), schedule.id);

        DetailsScheduleActivity screen = Robolectric.buildActivity(DetailsScheduleActivity.class, details).setup().get();
        assertEquals(String.valueOf(schedule.id), ((TextView) screen.findViewById(ViewIds.demoIdTextView)).getText().toString());
        assertEquals(schedule.store.name, ((TextView) screen.findViewById(ViewIds.storeNameTextView)).getText().toString());
        assertEquals(value(todays.get(0), "time_slot"), ((TextView) screen.findViewById(ViewIds.timeSlotTextView)).getText().toString());
        assertEquals(schedule.rep.name, ((TextView) screen.findViewById(ViewIds.rdDemosRepTextView)).getText().toString());
        assertEquals(value(todays.get(0), "status"), ((TextView) screen.findViewById(ViewIds.reportStatusTextView)).getText().toString());

        // The close button dismisses the list.
        content.findViewById(ViewIds.closeImageButton).performClick();
        await(() -> a.getSupportFragmentManager().findFragmentByTag("event-list") == null);
        assertEquals(null, a.getSupportFragmentManager().findFragmentByTag("event-list"));

        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
