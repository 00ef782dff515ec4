/*
 * Feeds a RecyclerView with a list of Schedule rows followed by exactly one footer row, which
 * shows loading progress, a retry button, or an end-of-list message. The constructor asks
 * pagingListener for page 1 straight away. Later page requests go out from onBindViewHolder
 * whenever the loading footer is bound while rows exist. After construction the adapter never
 * changes demoScheduleList, pageNumber or lastPage itself, yet these public fields decide how many
 * rows exist and which footer shows. The demo view type also serves as the status given to each
 * DemoScheduleViewHolder, and that status decides which action buttons a row displays.
 */
package app.demo.schedule.adapter;

import app.ui.ids.ViewIds;
import app.base.BaseViewHolder;
import app.location.listener.IndexedConsumer;
import app.location.listener.ValueMapper;
import app.location.listener.ValueObserver;
import app.location.listener.ValueSink;
import app.model.DemoListParam;
import app.schedule.model.Schedule;
import app.list.loading.ProgressViewHolder;
import app.list.loading.RetryViewHolder;
import app.list.loading.StatusViewHolder;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.solnotor.rddemos.R;

import java.util.ArrayList;

/**
 * Responsible for exhibit demo-schedules list
 */
public final class DemoScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final Context context;
    /**
     * This is the view type of every schedule row and also the status handed to each
     * DemoScheduleViewHolder. Unlike the three footer types, it is not final.
     */
    public int demoViewType;
    /**
     * The footer view types are fixed in the constructor at 201, 202 and 203, so any demoViewType
     * passed in must differ from them or rows and footers cannot be told apart.
     */
    public final int loadingViewType;
    public final int endViewType;
    public final int retryViewType;

    public final IndexedConsumer<Schedule> demoScheduleListener;
    /**
     * This listener is copied into a DemoScheduleViewHolder only when onCreateViewHolder builds
     * it, so a later assignment does not reach holders that already exist.
     */
    public ValueMapper<Schedule, Integer> optionsClickListener;
    /**
     * Like optionsClickListener, this is handed to a RetryViewHolder only when that holder is
     * created.
     */
    public ValueSink<Integer> retryRequestListener;
    public final ValueObserver<DemoListParam> pagingListener;

    /**
     * pageNumber starts at 1 while lastPage starts at 0, so the end footer cannot appear until
     * lastPage is assigned to match pageNumber.
     */
    public int pageNumber, lastPage;

    /**
     * Read by getItemViewType, where it outranks both the end and the loading footer.
     */
    public boolean showRetry;
    public ArrayList<Schedule> demoScheduleList;

    /**
     * Base constructor
     *
     * @param context     activity context
     * @param demoViewType UI viewType for demo
     * @param listener    listener for the current demo
     * @param pagingListener to notify about next paging request
     */
    public DemoScheduleAdapter(@NonNull Context context, int demoViewType, @NonNull IndexedConsumer<Schedule> listener,
                               @NonNull ValueObserver<DemoListParam> pagingListener)
    {
        super();
        this.context = context;
        this.demoViewType = demoViewType;
        demoScheduleListener = listener;
        this.pagingListener = pagingListener;
        loadingViewType = 201;
        endViewType = 202;
        retryViewType = 203;
        pageNumber = 1;
        // Starting empty makes getItemCount return 1, so position 0 is the footer until rows are
        // added.
        demoScheduleList = new ArrayList<>();

        // load first page
        this.pagingListener.accept(new DemoListParam(this.demoViewType, pageNumber, false, null, null, null, 60));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemViewType(int position)
    {
        // Every position below demoScheduleList.size() is a schedule row, and only position size()
        // is the footer.
        if (isPositionDemo(position))
        {
            return demoViewType;
        }
        else
        {
            // Retry takes precedence over the end and loading footers. The end footer appears only
            // once pageNumber equals lastPage; otherwise the footer is the loading row.
            if (showRetry) return retryViewType;
            else return (pageNumber == lastPage) ? endViewType : loadingViewType;
        }
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // view inflation

        View demoScheduleView = LayoutInflater.from(context).inflate(R.layout.layout_item_demo_schedule, parent, false);
        // All four layouts are inflated on every call, but only the one matching viewType ends up
        // in the returned holder.
        View loadingView = LayoutInflater.from(context).inflate(R.layout.layout_item_loading, parent, false);
        View endView = LayoutInflater.from(context).inflate(R.layout.layout_item_end, parent, false);
        View retryView = LayoutInflater.from(context).inflate(R.layout.layout_item_retry, parent, false);

        // view holder creation

        BaseViewHolder viewHolder;

        // Any viewType other than the demo, loading or retry type, including endViewType, falls
        // through to StatusViewHolder.
        if (viewType == demoViewType)
        {
            // Passing demoViewType as demoStatus is what lets onBindViewHolder choose button
            // visibility from the list's own view type.
            viewHolder = new DemoScheduleViewHolder(demoScheduleView, demoViewType);
            viewHolder.binder = demoScheduleListener;
            ((DemoScheduleViewHolder) viewHolder).optionsClickListener = optionsClickListener;
        } else if (viewType == loadingViewType)
        {
            viewHolder = new ProgressViewHolder(loadingView);
        } else if (viewType == retryViewType)
        {
            viewHolder = new RetryViewHolder(retryView);
            ((RetryViewHolder) viewHolder).setRetryListener(retryRequestListener);
        } else
        {
            viewHolder = new StatusViewHolder(endView);
        }

        return viewHolder;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The branch follows the holder's view type, which came from getItemViewType for this
        // position, so each cast below matches the holder onCreateViewHolder built.
        if (holder.getItemViewType() == demoViewType)
        {
            DemoScheduleViewHolder demoViewHolder = (DemoScheduleViewHolder) holder;
            // Rows occupy positions 0 to size minus 1 and the footer sits at size, so here
            // position is a valid list index.
            Schedule demoSchedule = demoScheduleList.get(position);

            // demo configuration
            Button reactivateButton = demoViewHolder.itemView.findViewById(ViewIds.reactivateButton);
            Button approveButton = demoViewHolder.itemView.findViewById(ViewIds.approvedButton);
            Button declineButton = demoViewHolder.itemView.findViewById(ViewIds.declinedButton);
            Button cancelButton = demoViewHolder.itemView.findViewById(ViewIds.cancelDemoButton);

            // button visibility depends on the demo status of this list; other statuses leave the buttons untouched
            switch (demoViewHolder.demoStatus)
            {
                // Each case sets all four buttons, so a recycled holder cannot keep a button state
                // left over from an earlier bind.
                case 11:
                    reactivateButton.setVisibility(View.GONE);
                    approveButton.setVisibility(View.VISIBLE);
                    declineButton.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.GONE);
                    break;
                case 12:
                    reactivateButton.setVisibility(View.VISIBLE);
                    approveButton.setVisibility(View.GONE);
                    declineButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                    break;
                case 9:
                case 10:
                    reactivateButton.setVisibility(View.GONE);
                    approveButton.setVisibility(View.GONE);
                    declineButton.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // demo info
            ((AppCompatTextView) demoViewHolder.itemView.findViewById(ViewIds.demoIdTextView)).setText(String.valueOf(demoSchedule.id));
            ((AppCompatTextView) demoViewHolder.itemView.findViewById(ViewIds.dateTextView)).setText(demoSchedule.date == null ? demoViewHolder.getContext().getString(R.string.blank_data) : demoSchedule.date);
            ((AppCompatTextView) demoViewHolder.itemView.findViewById(ViewIds.timeSlotTextView)).setText(demoSchedule.timeSlot == null ? demoViewHolder.getContext().getString(R.string.blank_data) : demoSchedule.timeSlot);

            // vendor info to show

            if (demoSchedule.vendor1Id != null && demoSchedule.vendor2Id != null)
            {
                // show two vendor info
                String vendor1NameNumber = String.format("%s, %s",
                        demoSchedule.vendorOne != null ? demoSchedule.vendorOne.name : null,
                        demoSchedule.vendorOne != null ? demoSchedule.vendorOne.vendorNumber : null);
                // String.format prints a null argument as the text null, so a set vendor1Id with a
                // missing vendorOne shows "null, null".
                String vendor2NameNumber = String.format("%s, %s",
                        demoSchedule.vendorTwo != null ? demoSchedule.vendorTwo.name : null,
                        demoSchedule.vendorTwo != null ? demoSchedule.vendorTwo.vendorNumber : null);
                demoViewHolder.showVendors(vendor1NameNumber, vendor2NameNumber);
            }
            else if (demoSchedule.vendor1Id != null && demoSchedule.vendor2Id == null)
            {
                // show vendor-1 info
                String vendor1NameNumber = String.format("%s, %s",
                        demoSchedule.vendorOne != null ? demoSchedule.vendorOne.name : null,
                        demoSchedule.vendorOne != null ? demoSchedule.vendorOne.vendorNumber : null);
                // With only vendor1Id set, showVendor1 hides the second layout and uses the
                // single-vendor label.
                demoViewHolder.showVendor1(vendor1NameNumber);
            }
            else if (demoSchedule.vendor1Id == null && demoSchedule.vendor2Id != null)
            {
                // show vendor-2 info
                String vendor2NameNumber = String.format("%s, %s",
                        demoSchedule.vendorTwo != null ? demoSchedule.vendorTwo.name : null,
                        demoSchedule.vendorTwo != null ? demoSchedule.vendorTwo.vendorNumber : null);
                // A schedule that has only vendor2Id is still shown in the vendor-1 slot, through
                // showVendor1.
                demoViewHolder.showVendor1(vendor2NameNumber);
            }
            else if (demoSchedule.nonVendor1Id != null && demoSchedule.nonVendor2Id != null)
            {
                // show two non-vendor data
                String vendor1NameNumber = String.format("%s, %s",
                        demoSchedule.nonVendorOne != null ? demoSchedule.nonVendorOne.vendorName : null,
                        demoSchedule.nonVendorOne != null ? demoSchedule.nonVendorOne.vendorNumber : null);
                // Non-vendor data is reached only when both vendor ids are null. A schedule that
                // has any vendor id never shows its non-vendor fields.
                String vendor2NameNumber = String.format("%s, %s",
                        demoSchedule.nonVendorTwo != null ? demoSchedule.nonVendorTwo.vendorName : null,
                        demoSchedule.nonVendorTwo != null ? demoSchedule.nonVendorTwo.vendorNumber : null);
                demoViewHolder.showVendors(vendor1NameNumber, vendor2NameNumber);
            }
            else if (demoSchedule.nonVendor1Id != null && demoSchedule.nonVendor2Id == null)
            {
                // show non-vendor data for vendor-1
                String vendor1NameNumber = String.format("%s, %s",
                        demoSchedule.nonVendorOne != null ? demoSchedule.nonVendorOne.vendorName : null,
                        demoSchedule.nonVendorOne != null ? demoSchedule.nonVendorOne.vendorNumber : null);
                demoViewHolder.showVendor1(vendor1NameNumber);
            }
            else if (demoSchedule.nonVendor1Id == null && demoSchedule.nonVendor2Id != null)
            {
                // show non-vendor data for vendor-1
                String vendor2NameNumber = String.format("%s, %s",
                        demoSchedule.nonVendorTwo != null ? demoSchedule.nonVendorTwo.vendorName : null,
                        demoSchedule.nonVendorTwo != null ? demoSchedule.nonVendorTwo.vendorNumber : null);
                // As in the vendor-only case, a lone second non-vendor is shown in the vendor-1
                // slot.
                demoViewHolder.showVendor1(vendor2NameNumber);
            }
            else
            {
                // does not have any vendor data

                // hide all vendor detail view
                demoViewHolder.itemView.findViewById(ViewIds.vendor1NameNumberLayout).setVisibility(View.GONE);
                // Both layouts are hidden explicitly because a recycled holder may still show
                // vendor lines from the previous row it displayed.
                demoViewHolder.itemView.findViewById(ViewIds.vendor2NameNumberLayout).setVisibility(View.GONE);
            }

            // view listener setup
            demoViewHolder.itemView.setOnClickListener(new StatusClickListener(0, position, demoViewHolder, demoSchedule));
            // Each listener gets its own code: 0 for the whole row, then 1 to 4 for the
            // reactivate, approve, decline and cancel buttons. Each also receives the position
            // captured at this bind.
            demoViewHolder.itemView.findViewById(ViewIds.reactivateButton).setOnClickListener(new StatusClickListener(1, position, demoViewHolder, demoSchedule));
            demoViewHolder.itemView.findViewById(ViewIds.approvedButton).setOnClickListener(new StatusClickListener(2, position, demoViewHolder, demoSchedule));
            demoViewHolder.itemView.findViewById(ViewIds.declinedButton).setOnClickListener(new StatusClickListener(3, position, demoViewHolder, demoSchedule));
            demoViewHolder.itemView.findViewById(ViewIds.cancelDemoButton).setOnClickListener(new StatusClickListener(4, position, demoViewHolder, demoSchedule));

        } else if (holder.getItemViewType() == endViewType)
        {
            StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
            // The same end footer reports two outcomes. An empty or null list gives
            // no_schedule_available, for example when page 1 returned nothing and lastPage equals
            // pageNumber; otherwise it gives reached_the_end.
            statusViewHolder.showStatus(demoScheduleList == null || demoScheduleList.isEmpty() ?
                    context.getString(R.string.no_schedule_available) :
                    context.getString(R.string.reached_the_end));
        } else if (holder.getItemViewType() == retryViewType)
        {
            ((RetryViewHolder) holder).bindRetry(demoViewType);
        } else if (holder.getItemViewType() == loadingViewType)
        {
            // The loading footer is bound when it scrolls into view, so binding it doubles as the
            // trigger for the next page.
            ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
            progressViewHolder.showProgress();
            // No request is made while the list is empty, because page 1 was already requested
            // from the constructor.
            if (!demoScheduleList.isEmpty()){
                // The requested page is pageNumber + 1, for example 2 when pageNumber is 1.
                // pageNumber itself is not advanced here, so rebinding the footer before
                // pageNumber changes sends the same page number again.
                pagingListener.reject(new DemoListParam(demoViewType, pageNumber + 1, false, null, null, null, 60));
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount()
    {
        // The footer always adds one row, so a list of 5 schedules gives 6 items with the footer
        // at position 5, and an empty list gives the single footer row.
        return demoScheduleList == null || demoScheduleList.isEmpty() ? 1 : demoScheduleList.size() + 1;
    }

    /**
     * Returns whether desired position is demo item
     *
     * @param position adapter position to check
     * @return {@code true} if item is demo and {@code false} otherwise
     */
    private boolean isPositionDemo(int position)
    {
        // For a list of size n, only position n returns false.
        return position != demoScheduleList.size();
    }

    /**
     * Sets whether demo list is showing retry button
     *
     * @param showRetry {@code true} whether list is showing retry button
     *                  {@code false} whether list is not showing retry button
     */
    public void setShowRetry(boolean showRetry)
    {
        this.showRetry = showRetry;
        // The footer sits at index size, so only that row is rebound, and getItemViewType
        // recomputes whether it shows retry, end or loading.
        notifyItemChanged(demoScheduleList.size());
    }
}
