/*
 * Drives MainActivity under Robolectric against the server whose JSON data the tests read and
 * write. The tests cover the dashboard counts, recovery after a failed load, drawer navigation and
 * its groups, role-based menu entries, Back handling and the update dialog. Each test puts a
 * session token into the server's sessions object, then stores the token and role in the app's
 * Koin-provided SharedPreferences before building the activity, so data shows only if signing in
 * comes first. Asynchronous results are polled with await from the base class and then asserted
 * again, so a timeout fails with a clear message. Every write to server.data() is made while
 * holding its lock.
 */
package com.solnotor.rddemos.views.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.calendar.events.CalendarFragment;
import app.dashboard.DashboardFragment;
import app.demo.schedules.DemoSchedulesFragment;
import app.ui.ids.ViewIds;

import com.solnotor.rddemos.R;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import testsupport.AppTest;

/** The main screen after login: dashboard, drawer navigation, Back and the forced update. */
public class MainActivityTest extends AppTest {

    /** Opens MainActivity for a signed-in user of the stand-in server with the given role. */
    private static MainActivity launchAs(int userId, String role) {
        // The token is built from the user id, so id 1 gives "main-test-1" and repeated launches
        // as one user overwrite the same session key instead of adding new ones.
        signIn("main-test-" + userId, userId);
        return launch("main-test-" + userId, role);
    }

    private static void signIn(String token, int userId) {
        synchronized (server.data()) {
            // Maps the token to the user id, which authenticates later requests carrying that
            // token; this is why a test can launch first and sign in afterwards to turn a failed
            // load into a successful one.
            server.data().getAsJsonObject("sessions").addProperty(token, userId);
        }
    }

    private static MainActivity launch(String token, String role) {
        // The preferences come from the app's Koin container so the activity sees these values;
        // Reflection supplies the Kotlin class object that Koin's get expects when called from
        // Java.
        SharedPreferences prefs = ComponentCallbackExtKt.getKoin(RuntimeEnvironment.getApplication())
                .get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        // apply() updates the in-memory values at once, so they are already readable when setup()
        // runs the activity's lifecycle on the next line.
        prefs.edit().putString("access_token", token).putString("role_privilege", role).apply();
        // setup() runs create, start, post-create, resume and visible, so the activity is on
        // screen when returned, though its network loads may still be pending.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static DrawerLayout openDrawer(MainActivity a) {
        DrawerLayout drawer = a.findViewById(ViewIds.drawerLayout);
        // Opens without animation; idling 100 ms lets posted work run before the open state is
        // asserted.
        drawer.openDrawer(GravityCompat.START, false);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return drawer;
    }

    /** Runs the drawer's slide frame by frame, as drawing would (Robolectric draws nothing). */
    private static boolean drawerClosed(DrawerLayout drawer) {
        // At most 100 frames of 16 ms, about 1.6 s of simulated time, so a drawer that never
        // closes makes this return false instead of looping forever; computeScroll advances the
        // slide on each frame.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        return !drawer.isDrawerOpen(GravityCompat.START);
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Fragment shown(MainActivity a) {
        // Null before any fragment has been added to the container.
        return a.getSupportFragmentManager().findFragmentById(R.id.containerFragment);
    }

    private static void awaitScreen(MainActivity a, Class<?> type) {
        await(() -> type.isInstance(shown(a)));
        // The message is the fragment's toString, so a failure names the screen that was shown
        // instead.
        assertTrue(String.valueOf(shown(a)), type.isInstance(shown(a)));
    }

    @Test
    public void dashboardShowsTheServersCounts() {
        MainActivity a = launchAs(1, "super_admin");
        awaitScreen(a, DashboardFragment.class);
        // The counts arrive after the fragment is shown, so the test waits for one of them before
        // checking the rest.
        await(() -> text(a, ViewIds.submittedReportNumberTextView).equals("12"));

        assertEquals("Dashboard", text(a, ViewIds.toolbarTextView));
        assertEquals("12", text(a, ViewIds.submittedReportNumberTextView));
        assertEquals("2", text(a, ViewIds.declinedReportNumberTextView));
        assertEquals("3", text(a, ViewIds.pendingScheduleNumberTextView));
        // The pending entry stays visible for super_admin, unlike the rep role tested below.
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.pendingDemoSchedulesMenuLayout).getVisibility());
    }

    @Test
    public void afterAServerErrorTheRetryShowsTheCounts() {
        // This token is not in the sessions object yet, so the dashboard's load fails and the
        // error layout appears.
        MainActivity a = launch("not-yet-signed-in", "ims_admin");
        awaitScreen(a, DashboardFragment.class);
        View error = a.findViewById(ViewIds.errorLayout);
        await(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, error.getVisibility());

        signIn("not-yet-signed-in", 2);
        // With the session now present, a click on the error layout retries, and the retry must
        // both fill the counts and hide the error.
        error.performClick();
        await(() -> text(a, ViewIds.submittedReportNumberTextView).equals("12"));
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("2", text(a, ViewIds.declinedReportNumberTextView));
    }

    @Test
    public void afterAServerErrorTheDashboardOpenedAgainShowsTheCountsWithoutTheError() {
        MainActivity a = launch("signed-in-later", "super_admin");
        awaitScreen(a, DashboardFragment.class);
        await(() -> a.findViewById(ViewIds.errorLayout).getVisibility() == View.VISIBLE);

        signIn("signed-in-later", 1);
        // Going to the calendar and back through the drawer must bring a dashboard that loads
        // again and shows no leftover error.
        a.findViewById(ViewIds.calenderItemLayout).performClick();
        awaitScreen(a, CalendarFragment.class);
        a.findViewById(ViewIds.dashboardItemLayout).performClick();
        awaitScreen(a, DashboardFragment.class);
        await(() -> text(a, ViewIds.submittedReportNumberTextView).equals("12"));
        assertEquals("12", text(a, ViewIds.submittedReportNumberTextView));
        assertEquals(View.GONE, a.findViewById(ViewIds.errorLayout).getVisibility());
    }

    @Test
    public void drawerEntrySwitchesScreenAndTitleHighlightsItAndClosesTheDrawer() {
        MainActivity a = launchAs(1, "super_admin");
        awaitScreen(a, DashboardFragment.class);
        DrawerLayout drawer = openDrawer(a);

        // The header expands the scheduling group, and the second click picks the upcoming list
        // from it.
        a.findViewById(ViewIds.demoSchedulingItemLayout).performClick();
        a.findViewById(ViewIds.upcomingDemoSchedulesMenuLayout).performClick();

        awaitScreen(a, DemoSchedulesFragment.class);
        assertEquals("Upcoming Demo Schedules", text(a, ViewIds.toolbarTextView));
        // The selected entry's text takes the mdWhite color, and its sibling past entry must not.
        int active = ContextCompat.getColor(a, R.color.mdWhite);
        assertEquals(active, ((TextView) a.findViewById(ViewIds.upcomingDemoSchedulesMenuTextView)).getCurrentTextColor());
        assertFalse(active == ((TextView) a.findViewById(ViewIds.pastDemoSchedulesMenuTextView)).getCurrentTextColor());
        assertTrue(drawerClosed(drawer));
    }

    @Test
    public void groupHeadersExpandAndCollapseTheirEntries() {
        MainActivity a = launchAs(1, "super_admin");
        View reports = a.findViewById(ViewIds.menuExpandDemoReportLayout);
        View schedules = a.findViewById(ViewIds.menuExpandDemoSchedulingLayout);

        // Visibility is awaited rather than read at once, so a change applied later still passes.
        a.findViewById(ViewIds.demoReportItemLayout).performClick();
        await(() -> reports.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, reports.getVisibility());

        // Opening the other group closes this one.
        a.findViewById(ViewIds.demoSchedulingItemLayout).performClick();
        await(() -> reports.getVisibility() == View.GONE && schedules.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, reports.getVisibility());
        assertEquals(View.VISIBLE, schedules.getVisibility());

        // A second click on the open header collapses its group.
        a.findViewById(ViewIds.demoSchedulingItemLayout).performClick();
        await(() -> schedules.getVisibility() == View.GONE);
        assertEquals(View.GONE, schedules.getVisibility());
    }

    @Test
    public void nonAdminRoleHidesPendingAndCanceledSchedules() {
        // User 3 with the rep role: only the admin entries are hidden, the past list remains.
        MainActivity a = launchAs(3, "rep");
        assertEquals(View.GONE, a.findViewById(ViewIds.pendingDemoSchedulesMenuLayout).getVisibility());
        assertEquals(View.GONE, a.findViewById(ViewIds.canceledDemoSchedulesMenuLayout).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.pastDemoSchedulesMenuLayout).getVisibility());
    }

    @Test
    public void dashboardCardOpensItsListAndBackReturnsToTheDashboardThenLeaves() {
        MainActivity a = launchAs(1, "super_admin");
        await(() -> text(a, ViewIds.pendingScheduleNumberTextView).equals("3"));

        // The pending card opens the pending schedule list and also expands the scheduling group
        // in the drawer.
        a.findViewById(ViewIds.pendingScheduleLayout).performClick();
        awaitScreen(a, DemoSchedulesFragment.class);
        assertEquals("Pending Demo Schedules", text(a, ViewIds.toolbarTextView));
        await(() -> a.findViewById(ViewIds.menuExpandDemoSchedulingLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.menuExpandDemoSchedulingLayout).getVisibility());

        DrawerLayout drawer = openDrawer(a);
        // With the drawer open, the first Back only closes it and keeps the current screen.
        a.onBackPressed();
        assertTrue(drawerClosed(drawer));
        assertTrue(shown(a) instanceof DemoSchedulesFragment);

        // The second Back returns from the list to the dashboard instead of finishing; only the
        // third, on the dashboard, finishes the activity.
        a.onBackPressed();
        awaitScreen(a, DashboardFragment.class);
        assertEquals("Dashboard", text(a, ViewIds.toolbarTextView));
        assertFalse(a.isFinishing());

        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void aServerVersionOtherThanTheAppsShowsTheUpdateDialog() {
        synchronized (server.data()) {
            // A version different from the app's makes launch show the forced update dialog.
            server.data().addProperty("android_version", "4.0.0");
        }
        try {
            MainActivity a = launchAs(1, "super_admin");
            // Waits for a dialog whose layout holds the confirm button, so an unrelated dialog
            // shown earlier is not taken for the update dialog.
            await(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton) != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());

            dialog.findViewById(R.id.confirmButton).performClick();
            // Confirming starts a VIEW intent on the store's market URI for this package.
            Intent store = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.solnotor.rddemos", store.getDataString());
        } finally {
            synchronized (server.data()) {
                // Puts back the value the other tests run with, in finally so that a failure here
                // does not leave every later launch showing the dialog.
                server.data().addProperty("android_version", "3.3.8");
            }
        }
    }
}
