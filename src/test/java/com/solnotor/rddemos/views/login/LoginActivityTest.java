/*
 * Drives LoginActivity and MainActivity under Robolectric to check the sign-in flow end to end:
 * field validation, the privacy policy gate on first login, remember me refilling the form, logout
 * returning to this screen, and MainActivity surviving a lifecycle cycle and recreation. Inputs
 * are set on the form's views before clicking login. Outcomes are read from the app's
 * Koin-provided SharedPreferences, the server's sessions object and the intents the activities
 * start. Tests that expect navigation call nextStarted, which waits for the started intent, before
 * asserting on stored state.
 */
package com.solnotor.rddemos.views.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.ids.ViewIds;

import com.google.gson.JsonObject;
import com.solnotor.rddemos.R;
import com.solnotor.rddemos.views.main.MainActivity;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppTest;

/** Login from the launcher, the privacy policy, remember me, and logout back to this screen. */
public class LoginActivityTest extends AppTest {

    private static SharedPreferences prefs() {
        // The same SharedPreferences instance the app resolves from Koin, so reads here see what
        // the activities wrote.
        return ComponentCallbackExtKt.getKoin(RuntimeEnvironment.getApplication())
                .get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
    }

    private static JsonObject sessions() {
        // Each key is a session token, so size counts sessions and has checks whether a token
        // still has one.
        return server.data().getAsJsonObject("sessions");
    }

    private static LoginActivity launch(Intent intent) {
        // A null intent makes Robolectric build a default one, while the logout intent reproduces
        // arriving back from MainActivity.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void submit(LoginActivity a, String email, String password, boolean remember) {
        ((EditText) a.findViewById(ViewIds.emailEditText)).setText(email);
        ((EditText) a.findViewById(ViewIds.passEditText)).setText(password);
        ((CheckBox) a.findViewById(ViewIds.rememberMeCheckBox)).setChecked(remember);
        // Nothing waits after the click, so callers that expect a result must wait themselves.
        a.findViewById(ViewIds.loginButton).performClick();
    }

    /** The intent the activity started once the background calls are done. */
    private static Intent nextStarted(Activity a) {
        // peek leaves the intent queued so that getNextStartedActivity below can take it.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void badInputShowsItsErrorAndSendsNothing() {
        LoginActivity a = launch(null);
        // The session count is taken before any submission; if it is unchanged at the end, no
        // attempt created a session.
        int before = sessions().size();
        EditText email = a.findViewById(ViewIds.emailEditText);
        EditText password = a.findViewById(ViewIds.passEditText);

        submit(a, "", "admin123", false);
        assertEquals(a.getString(R.string.email_field_error), email.getError().toString());
        // An address whose domain has no dot fails the email check rather than the empty-field
        // check.
        submit(a, "admin@example", "admin123", false);
        assertEquals(a.getString(R.string.email_invalid_error), email.getError().toString());
        submit(a, "admin@example.com", "", false);
        assertEquals(a.getString(R.string.password_field_error), password.getError().toString());

        // Idling the main looper first runs any posted work, so the checks below are not passing
        // merely because they ran too early.
        ShadowLooper.idleMainLooper();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(before, sessions().size());
        assertEquals(View.GONE, a.findViewById(ViewIds.privacyDialogLayout).getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void firstLoginAsksForThePolicyThenOpensMainAndStoresTokenAndRole() {
        LoginActivity a = launch(null);
        submit(a, "admin@example.com", "admin123", false);

        // With privacy_policy_accept not yet stored, a successful login shows the policy panel
        // instead of navigating.
        assertEquals(View.VISIBLE, a.findViewById(ViewIds.privacyDialogLayout).getVisibility());
        View accept = a.findViewById(ViewIds.policyAcceptButton);
        // Accept stays disabled until the policy checkbox is ticked.
        assertFalse(accept.isEnabled());
        a.findViewById(ViewIds.policyAcceptCheckBox).performClick();
        accept.performClick();

        assertEquals(MainActivity.class.getName(), nextStarted(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // The stored token must be a key in the server's sessions, so it came from this login.
        assertTrue(sessions().has(prefs().getString("access_token", "")));
        assertEquals("super_admin", prefs().getString("role_privilege", null));
        assertTrue(prefs().getBoolean("privacy_policy_accept", false));
        // Remember me was off, so no email was stored.
        assertFalse(prefs().contains("email"));
    }

    @Test
    public void rememberedCredentialsFillTheFormAfterAnAcceptedPolicy() {
        // Storing the acceptance up front skips the policy panel, so login goes straight to
        // MainActivity.
        prefs().edit().putBoolean("privacy_policy_accept", true).apply();
        LoginActivity a = launch(null);
        submit(a, "rep@example.com", "rep123", true);
        // Waiting for the start ensures the credentials are stored before the next launch reads
        // them.
        nextStarted(a);

        LoginActivity again = launch(null);
        assertEquals("rep@example.com", ((EditText) again.findViewById(ViewIds.emailEditText)).getText().toString());
        assertEquals("rep123", ((EditText) again.findViewById(ViewIds.passEditText)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(ViewIds.rememberMeCheckBox)).isChecked());
    }

    @Test
    public void logoutReturnsToTheLoginScreenAndClearsTheToken() {
        prefs().edit().putBoolean("privacy_policy_accept", true).apply();
        LoginActivity login = launch(null);
        submit(login, "admin@example.com", "admin123", true);
        Intent toMain = nextStarted(login);
        // The token is kept so that the check below can show logout removed its session on the
        // server.
        String token = prefs().getString("access_token", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();

        main.findViewById(ViewIds.logoutItemLayout).performClick();

        Intent back = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // logout_check true is the extra that the launch at the end of this test passes back in.
        assertTrue(back.getBooleanExtra("logout_check", false));
        assertTrue(main.isFinishing());
        assertEquals("Successfully logged out", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contains("access_token"));
        assertFalse(prefs().contains("email"));
        // Logout clears the token and email but keeps the policy acceptance.
        assertTrue(prefs().getBoolean("privacy_policy_accept", false));
        assertFalse(sessions().has(token));
        // Reached by logging out, the form stays empty.
        assertEquals("", ((EditText) launch(back).findViewById(ViewIds.emailEditText)).getText().toString());
    }

    @Test
    public void mainScreenStopsRestartsAndIsRecreatedShowingTheDashboard() {
        prefs().edit().putBoolean("privacy_policy_accept", true).apply();
        LoginActivity login = launch(null);
        submit(login, "admin@example.com", "admin123", false);
        // The controller is kept, not just the activity, so the lifecycle and recreate calls below
        // can drive it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();

        main.pause().stop().restart().start().resume();
        main.recreate();
        // After recreate the controller holds a new instance, so the activity is fetched only now.
        MainActivity a = main.get();
        // The dashboard count arrives after background loading, so the test waits until its text
        // reads 12 for this admin.
        await(() -> a.findViewById(ViewIds.submittedReportNumberTextView) != null
                && ((TextView) a.findViewById(ViewIds.submittedReportNumberTextView)).getText().toString().equals("12"));
        assertEquals("Dashboard", ((TextView) a.findViewById(ViewIds.toolbarTextView)).getText().toString());
        assertEquals("12", ((TextView) a.findViewById(ViewIds.submittedReportNumberTextView)).getText().toString());
    }
}
