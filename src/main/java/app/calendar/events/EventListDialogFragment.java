/*
 * Shows a bottom sheet listing the events of one date in a RecyclerView fed by EventAdapter, with
 * the date and the events both read from the fragment's arguments. The caller's
 * IndexedConsumer<Event> is passed on to the adapter, and the fragment drops its own reference in
 * onDetach. Two header buttons share IndexedClickListener: index 0 opens a separate legend dialog
 * through showLegendDialog, and index 1 dismisses the sheet.
 */
package app.calendar.events;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.location.listener.IndexedConsumer;
import app.schedule.model.Event;
import app.ui.ids.ViewIds;
import app.ui.list.EventAdapter;
import app.utils.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.solnotor.rddemos.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class EventListDialogFragment extends BottomSheetDialogFragment {
    /**
     * Raw value of the "date" argument, expected in yyyy/MM/dd form; it is an empty string when
     * the argument is missing.
     */
    public String date;
    public EventAdapter adapter;
    public HashMap _viewCache;
    public IndexedConsumer<Event> eventProvider;

    public EventListDialogFragment(IndexedConsumer<Event> eventProvider) {
        this.eventProvider = eventProvider;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The sheet is not cancelable, so back presses do not close it and the close button's
        // dismiss is the way out this view offers.
        setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_event_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String dateArgument = arguments != null ? arguments.getString("date") : null;
        // A missing bundle or key falls back to an empty string, and formatDate receives that
        // string unchanged.
        date = dateArgument != null ? dateArgument : "";
        TextView dateTextView = (AppCompatTextView) view.findViewById(ViewIds.dateTextView);
        // Converts from the yyyy/MM/dd pattern to day, short month name and year.
        dateTextView.setText(AppUtils.formatDate(date, "yyyy/MM/dd", "dd MMM, yyyy"));

        Context context = getContext();
        // A fragment with no context fails here with a NullPointerException before any adapter is
        // built.
        if (context == null) {
            throw new NullPointerException();
        }
        Bundle eventArguments = getArguments();
        // Events come from the "event" parcelable list; a missing bundle or key gives an empty
        // list, so the adapter is never handed null.
        ArrayList eventList = eventArguments != null ? eventArguments.getParcelableArrayList("event") : null;
        if (eventList == null) {
            eventList = new ArrayList<>();
        }
        adapter = new EventAdapter(context, eventProvider, eventList);

        RecyclerView eventsRecyclerView = (RecyclerView) view.findViewById(ViewIds.eventsRecyclerView);
        // With a fixed size, changes to the adapter's contents do not make the RecyclerView
        // re-measure itself.
        eventsRecyclerView.setHasFixedSize(true);
        eventsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        eventsRecyclerView.setAdapter(adapter);

        ((AppCompatImageButton) view.findViewById(ViewIds.helpImageButton))
            .setOnClickListener(new IndexedClickListener(0, this));
        ((AppCompatImageButton) view.findViewById(ViewIds.closeImageButton)).setOnClickListener(new IndexedClickListener(1, this));
    }

    public final void showLegendDialog() {
        Context context = getContext();
        if (context == null) {
            throw new NullPointerException();
        }
        // This plain Dialog opens on top of the bottom sheet, which stays open beneath it; because
        // it is cancelable, back closes it as well as its own close button.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_calendar_legend);
        dialog.setCancelable(true);
        AppCompatImageButton closeDialogImageButton =
            (AppCompatImageButton) dialog.findViewById(ViewIds.closeDialogImageButton);
        closeDialogImageButton.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap viewCache = _viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDetach() {
        // Clearing the provider on detach means the fragment no longer holds the caller's consumer
        // once it leaves its host.
        eventProvider = null;
        super.onDetach();
    }
}
