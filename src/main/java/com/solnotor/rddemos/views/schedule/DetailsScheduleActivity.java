/*
 * Shows one schedule read-only. onCreate sets up the toolbar with a back arrow and the screen
 * title, then reads the schedule and its type from the launching intent. Each field is written
 * through setText, which puts the blank-data string in place of any null. Nested values such as
 * store, venue, vendor category, rep and outside vendor are null-checked level by level, so a
 * partly filled schedule still shows. The up arrow leaves through back navigation.
 */
package com.solnotor.rddemos.views.schedule;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.solnotor.rddemos.R;

import app.model.parcel.Vendor;
import app.schedule.model.Schedule;
import app.ui.ids.ViewIds;
import app.utils.AppUtils;

/**
 * Details of one schedule, read from the "parcel_schedule" extra; "demo_schedule_type" tells which
 * list or screen opened it (1 = calendar).
 */
public final class DetailsScheduleActivity extends AppCompatActivity {

    /**
     * Defaults to 0 when the launching intent carries no such extra.
     */
    public int scheduleType;
    /**
     * Stays null when the intent has no "parcel_schedule" extra.
     */
    public Schedule schedule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_schedule);

        Toolbar toolbar = findViewById(ViewIds.toolbar);
        // This must run before getSupportActionBar below, which otherwise would have no action bar
        // to return.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(AppUtils.getDrawableCompat(this, R.drawable.ic_back));
        ((TextView) findViewById(ViewIds.toolbarTextView)).setText(getString(R.string.details_schedule));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The title goes in toolbarTextView, so the action bar's own title is hidden to avoid
            // showing it twice.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        scheduleType = getIntent().getIntExtra("demo_schedule_type", 0);
        schedule = getIntent().getParcelableExtra("parcel_schedule");
        // Without a schedule the method stops here and every field keeps what the layout gives it;
        // the dereferences below depend on this check.
        if (schedule == null) {
            return;
        }

        setText(ViewIds.demoIdTextView, String.valueOf(schedule.id));
        setText(ViewIds.storeNameTextView, schedule.store != null ? schedule.store.name : null);
        // Reparses the server's "yyyy-MM-dd HH:mm:ss" string as day, short month name and year,
        // which drops the time.
        setText(ViewIds.dateTextView, schedule.date != null
                ? AppUtils.formatDate(schedule.date, "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy") : null);
        setText(ViewIds.timeSlotTextView, schedule.timeSlot);
        setText(ViewIds.venueTextView, schedule.venue != null ? schedule.venue.name : null);
        setText(ViewIds.vendor1NameNumberTextView, vendorText(schedule.vendorOne));
        setText(ViewIds.category1TextView, schedule.vendorOne != null && schedule.vendorOne.category != null
                ? schedule.vendorOne.category.name : null);
        setText(ViewIds.vendor2NameNumberTextView, vendorText(schedule.vendorTwo));
        setText(ViewIds.category2TextView, schedule.vendorTwo != null && schedule.vendorTwo.category != null
                ? schedule.vendorTwo.category.name : null);
        setText(ViewIds.rdDemosRepTextView, schedule.rep != null ? schedule.rep.name : null);
        setText(ViewIds.brokerTextView, schedule.outsideVendor != null ? schedule.outsideVendor.name : null);
        // A boolean is never null, so this row always shows yes or no and never the placeholder.
        setText(ViewIds.electricityTextView,
                getString(schedule.electricityNeeded ? R.string.yes_all_caps : R.string.no_all_caps));
        setText(ViewIds.reportStatusTextView, schedule.status);
    }

    /** "name, number" of a vendor, or null when there is none. */
    private static String vendorText(Vendor vendor) {
        // A null vendor gives null and so the placeholder. A vendor whose name or number is null
        // shows the word null in that part, because %s formats null that way.
        return vendor != null ? String.format("%s, %s", vendor.name, vendor.vendorNumber) : null;
    }

    /** Shows the text, or the blank placeholder when it is null. */
    private void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text != null ? text : getString(R.string.blank_data));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes back to the screen that opened the details.
        onBackPressed();
        // Returning true marks the up navigation as handled.
        return true;
    }
}
