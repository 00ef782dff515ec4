package com.solnotor.rddemos.views.report;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.feedback.Report;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

/** Shared steps of the report screens' tests: a signed-in user, a report as the server sends it, what a view shows. */
public abstract class ReportScreenTest extends AppTest {

    /** Signs user 1 in with the given role, as the login screen leaves it. */
    static void signIn(String role) {
        synchronized (server.data()) {
            server.data().getAsJsonObject("sessions").addProperty("report-test", 1);
        }
        SharedPreferences prefs = ComponentCallbackExtKt.getKoin(RuntimeEnvironment.getApplication())
                .get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        // role_privilege decides what the screens offer, such as the edit item.
        prefs.edit().putString("access_token", "report-test").putString("role_privilege", role).apply();
    }

    /** The report as GET demos/{id} returns it. */
    static Report report(int id) {
        // The report is taken from GET demos/{id}, so the parcel matches the server's JSON. The
        // bearer token works only after signIn.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "demos/" + id).openConnection();
            c.setRequestProperty("Authorization", "Bearer report-test");
            try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(r, Report.class);
            }
        } catch (Exception e) {
            // Wrapped so tests without a throws clause can call this.
            throw new RuntimeException(e);
        }
    }

    /** The intent the report list starts the details screen with. */
    static Intent detailsIntent(int id, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), DetailsReportActivity.class)
                .putExtra("parcel_report", report(id)).putExtra("demo_report_type", type);
    }

    /** The server's rows of a table that belong to a report. */
    static List<JsonObject> rows(String table, int demoId) {
        // Deep copies taken under the lock, so callers read a snapshot while the server may change
        // its rows.
        List<JsonObject> out = new ArrayList<>();
        synchronized (server.data()) {
            server.data().getAsJsonArray(table).forEach(e -> {
                if (e.getAsJsonObject().get("demo_id").getAsInt() == demoId) out.add(e.getAsJsonObject().deepCopy());
            });
        }
        return out;
    }

    /** Every text the view and its children show. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Depth first, parent before children. EditText and Button are TextViews, so their texts
        // are included.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The row at a position of a list, laid out. */
    static View row(View list, int position) {
        // Same full layout as the products test. The cast fails if the view is not a RecyclerView.
        RecyclerView recycler = (RecyclerView) list;
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        recycler.layout(0, 0, 480, recycler.getMeasuredHeight());
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }
}
