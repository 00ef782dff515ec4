/*
 * Exercises ProductListActivity for demo 201 in view mode (1) and edit mode (2), and the
 * ProductActivity it opens for one sale. open fetches the report JSON from the server over HTTP,
 * passes it as a parcelable extra, and waits for the first page of ten products. Rows are reached
 * by forcing a measure and layout of the RecyclerView, which also triggers the loading of the next
 * page when the footer binds. Edits go through a Parcel round trip, the sale screen's result is
 * handed back to the list by hand, and the server's product_sales array is then inspected.
 */
package com.solnotor.rddemos.views.products;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.feedback.Report;
import app.ui.ids.ViewIds;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import testsupport.AppTest;

/** A report's products (demo 201, vendor 1: products 301-313 on two pages) and the editing of one sale. */
public class ProductListActivityTest extends AppTest {

    /** Signs a user in and opens the list of demo 201 in the given mode, as the report screens start it. */
    private static ProductListActivity open(int mode) throws Exception {
        synchronized (server.data()) {
            // Registers user 1's session under the token written to preferences next; the same
            // token authorises the direct fetch below.
            server.data().getAsJsonObject("sessions").addProperty("product-test", 1);
        }
        SharedPreferences prefs = ComponentCallbackExtKt.getKoin(RuntimeEnvironment.getApplication())
                .get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null);
        prefs.edit().putString("access_token", "product-test").apply();
        // The report is read from demos/201 with the bearer token rather than built by hand, so
        // the activity gets exactly the fields the server holds.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "demos/201").openConnection();
        c.setRequestProperty("Authorization", "Bearer product-test");
        Report report;
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // Gson maps the JSON onto Report; try-with-resources closes the stream even if parsing
            // throws.
            report = new Gson().fromJson(r, Report.class);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class)
                .putExtra("mode", mode).putExtra("parcel_report", report);
        ProductListActivity a = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        // Ten is the first page's size; more products load only once the end of the list is bound.
        await(() -> a.adapter.products.size() == 10);
        return a;
    }

    /** The row at a position of the list, laid out (which binds every row, the last one too). */
    private static View row(Activity a, int position) {
        RecyclerView list = a.findViewById(ViewIds.productsRecyclerView);
        // An exact width of 480 with unconstrained height lets the list grow to fit all its rows,
        // so any position, including the footer, has a holder afterwards.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // Throws NullPointerException when the position has no bound holder, as for one past the
        // footer.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a product and opens the sale screen from the intent the list started, sent through a parcel as on a phone. */
    private static ProductActivity edit(ProductListActivity list, int position) {
        row(list, position).performClick();
        // In edit mode the tap starts ProductActivity; Robolectric only records the intent, so it
        // is taken from the shadow.
        Intent started = shadowOf(list).getNextStartedActivity();
        Parcel parcel = Parcel.obtain();
        // Marshalling the intent and reading it back checks that its extras survive a Parcel;
        // setDataPosition(0) rewinds before reading.
        started.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent travelled = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(ProductActivity.class, travelled).setup().get();
    }

    /** Taps update, waits for the screen to close, and hands its result back to the list. */
    private static void update(ProductListActivity list, ProductActivity sale) {
        sale.findViewById(ViewIds.productDetailsUpdateButton).performClick();
        // The screen finishes only after the update completes, so the test waits rather than
        // checking right after the click.
        await(sale::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sale).getResultCode());
        // Robolectric does not deliver results by itself, so the list's recorded
        // startActivityForResult intent is fed back with RESULT_OK to run its onActivityResult.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    private static JsonObject sale(int productId) {
        synchronized (server.data()) {
            for (com.google.gson.JsonElement e : server.data().getAsJsonArray("product_sales")) {
                JsonObject s = e.getAsJsonObject();
                // A deep copy lets callers read a snapshot outside the lock; null when demo 201
                // has no sale for the product.
                if (s.get("demo_id").getAsInt() == 201 && s.get("product_id").getAsInt() == productId) return s.deepCopy();
            }
        }
        return null;
    }

    @Test
    public void viewModeShowsTheProductsLoadsPage2AtTheEndAndOpensNothing() throws Exception {
        ProductListActivity a = open(1);
        assertEquals("Sea Salt Chips", ((TextView) row(a, 0).findViewById(ViewIds.productNameTextView)).getText().toString());
        // Row 0's product is demoed and row 3's is not.
        assertEquals(View.VISIBLE, row(a, 0).findViewById(ViewIds.demoedCheckImageView).getVisibility());
        assertEquals(View.INVISIBLE, row(a, 3).findViewById(ViewIds.demoedCheckImageView).getVisibility());

        // Binding position 10, the footer after the first ten products, requests page 2, bringing
        // the list to 13 products, 301 to 313.
        row(a, 10);
        await(() -> a.adapter.products.size() == 13);
        // Position 13 is now the footer, which shows the end message because no page follows.
        assertEquals("You have reached the end",
                ((TextView) row(a, 13).findViewById(ViewIds.listLoadingStatusTextView)).getText().toString());

        row(a, 0).performClick();
        // View mode ignores the tap, so no activity is started.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aPageThatFailsShowsRetryAndRetryLoadsIt() throws Exception {
        ProductListActivity a = open(1);
        synchronized (server.data()) {
            // Dropping the session makes the page 2 request fail, which must switch the footer to
            // its retry state.
            server.data().getAsJsonObject("sessions").remove("product-test");
        }
        row(a, 10);
        await(() -> a.adapter.showRetry);
        synchronized (server.data()) {
            server.data().getAsJsonObject("sessions").addProperty("product-test", 1);
        }
        // With the session restored, the footer's retry layout repeats the page request.
        row(a, 10).findViewById(ViewIds.retryLayout).performClick();
        await(() -> a.adapter.products.size() == 13);
        assertFalse(a.adapter.showRetry);
    }

    @Test
    public void changingSoldEnablesUpdateAndTheUpdateStoresItOnTheServer() throws Exception {
        ProductListActivity list = open(2);
        ProductActivity sale = edit(list, 0);
        View update = sale.findViewById(ViewIds.productDetailsUpdateButton);
        EditText sold = sale.findViewById(ViewIds.soldEditText);
        assertEquals("12", sold.getText().toString());
        // Update is enabled only while sold differs from the loaded 12; typing 12 back disables it
        // again.
        assertFalse(update.isEnabled());
        sold.setText("20");
        assertTrue(update.isEnabled());
        sold.setText("12");
        assertFalse(update.isEnabled());
        sold.setText("20");

        update(list, sale);
        assertEquals("20", sale(301).get("sold").getAsString());
        // The sale keeps product_sale_id 1, so the update changed the existing row rather than
        // adding one.
        assertEquals(1, sale(301).get("product_sale_id").getAsInt());
    }

    @Test
    public void aSaleWithNoIdIsSentWithoutOneAndTheListShowsIt() throws Exception {
        ProductListActivity list = open(2);
        // Row 2 is product 303, whose sale has no product_sale_id yet.
        ProductActivity sale = edit(list, 2);
        sale.<View>findViewById(ViewIds.isProductDemoedSwitch).performClick();
        assertEquals("YES", sale.<TextView>findViewById(ViewIds.isProductDemoedSwitch).getText().toString());

        update(list, sale);
        assertEquals(1, sale(303).get("in_demo").getAsInt());
        assertEquals(101, sale(303).get("schedule_id").getAsInt());
        // After the result the list reloads its first page; the awaited state is that reload, with
        // product 303 now at inDemo 1.
        await(() -> list.adapter.products.size() == 10 && Integer.valueOf(1).equals(list.adapter.products.get(2).inDemo));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(ViewIds.demoedCheckImageView).getVisibility());
    }
}
