/*
 * Calls the app's LoginUseCase against the server's user data and checks what it leaves in
 * SharedPreferences. On success the token and role privilege are stored; on failure nothing is
 * stored. The use case comes from Koin and runs inside runBlocking, so each call has completed
 * before the assertions run.
 */
package app.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.koin.core.context.GlobalContext;

import app.files.Resource;
import app.model.auth.Login;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import testsupport.AppTest;

public class LoginUseCaseTest extends AppTest {

    private static <T> T get(Class<T> type) {
        return GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    private static Resource<Login> login(String email, String password, boolean rememberMe) throws InterruptedException {
        LoginUseCase useCase = get(LoginUseCase.class);
        // execute is a suspend function; runBlocking supplies its continuation and returns its
        // Resource.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> useCase.execute(new LoginParams(email, password, rememberMe), continuation));
    }

    @Test
    public void goodCredentialsStoreTheTokenAndRole() throws InterruptedException {
        Resource<Login> result = login("admin@example.com", "admin123", false);

        assertEquals(Resource.Status.SUCCESS, result.status);
        SharedPreferences preferences = get(SharedPreferences.class);
        assertEquals(result.data.accessToken, preferences.getString("access_token", null));
        assertEquals("super_admin", preferences.getString("role_privilege", null));
    }

    @Test
    public void aUserWithoutARoleLogsInWithNoPrivilege() throws InterruptedException {
        // The third user is the rep signed in below, and its role_ids are swapped for an empty
        // array for this test only.
        JsonObject rep = server.data().getAsJsonArray("users").get(2).getAsJsonObject();
        JsonElement roles = rep.remove("role_ids");
        rep.add("role_ids", new JsonArray());
        try {
            Resource<Login> result = login("rep@example.com", "rep123", false);

            assertEquals(Resource.Status.SUCCESS, result.status);
            SharedPreferences preferences = get(SharedPreferences.class);
            assertEquals(result.data.accessToken, preferences.getString("access_token", null));
            // With no roles, the stored privilege is the empty string rather than a missing key.
            assertEquals("", preferences.getString("role_privilege", null));
        } finally {
            // Restoring the original role_ids in finally keeps the shared server data unchanged
            // for later tests, even when an assertion fails.
            rep.add("role_ids", roles);
        }
    }

    @Test
    public void aWrongPasswordGivesTheErrorAndStoresNothing() throws InterruptedException {
        // rememberMe is true here, yet no email is stored because the login failed.
        Resource<Login> result = login("admin@example.com", "wrong", true);

        assertEquals(Resource.Status.ERROR, result.status);
        SharedPreferences preferences = get(SharedPreferences.class);
        assertFalse(preferences.contains("access_token"));
        assertFalse(preferences.contains("email"));
    }
}
