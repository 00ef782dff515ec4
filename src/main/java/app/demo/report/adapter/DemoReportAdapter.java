package app.demo.report.adapter;

import app.ui.ids.ViewIds;
import app.base.BaseViewHolder;
import app.demo.report.adapter.holder.ReportViewHolder;
import app.location.listener.IndexedConsumer;
import app.location.listener.ValueMapper;
import app.location.listener.ValueObserver;
import app.location.listener.ValueSink;
import app.model.DemoListParam;
import app.model.feedback.Report;
import app.list.loading.ProgressViewHolder;
import app.list.loading.RetryViewHolder;
import app.list.loading.StatusViewHolder;


import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.solnotor.rddemos.R;

import java.util.ArrayList;

/**
 * Responsible for exhibit demo-reports list
 */
public final class DemoReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final Context context;
    public final int reportViewType;
    public final int loadingViewType;
    public final int endViewType;
    public final int retryViewType;

    public final IndexedConsumer<Report> reportListener;
    public ValueMapper<Report, Integer> actionListener;
    public ValueSink<Integer> retryRequestListener;
    public final ValueObserver<DemoListParam> pagingListener;

    public int pageNumber, lastPage;

    public boolean showRetry;
    /**
     * Whether the user may approve and decline reports and edit approved ones (super_admin, ims_admin)
     */
    public boolean admin;
    public ArrayList<Report> demoReportList;

    /**
     * Base constructor
     *
     * @param context        activity context
     * @param reportViewType UI viewType for report, the list type (2, 3, 4, 6 or 7)
     * @param listener       listener for the current report
     * @param pagingListener to notify about next paging request
     */
    public DemoReportAdapter(@NonNull Context context, int reportViewType, @NonNull IndexedConsumer<Report> listener,
                             @NonNull ValueObserver<DemoListParam> pagingListener)
    {
        super();
        this.context = context;
        this.reportViewType = reportViewType;
        reportListener = listener;
        this.pagingListener = pagingListener;
        // The footer view types 201 to 203 differ from every report list type.
        loadingViewType = 201;
        endViewType = 202;
        retryViewType = 203;
        pageNumber = 1;
        demoReportList = new ArrayList<>();

        // load first page
        this.pagingListener.accept(new DemoListParam(this.reportViewType, pageNumber, false, null, null, null));
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position != demoReportList.size())
        {
            return reportViewType;
        }
        // Retry takes precedence over the end and loading footers; the end footer appears once
        // pageNumber equals lastPage.
        if (showRetry) return retryViewType;
        else return (pageNumber == lastPage) ? endViewType : loadingViewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        BaseViewHolder viewHolder;
        if (viewType == reportViewType)
        {
            viewHolder = new ReportViewHolder(inflater.inflate(R.layout.layout_item_demo_report, parent, false));
            viewHolder.binder = reportListener;
            ((ReportViewHolder) viewHolder).actionListener = actionListener;
        } else if (viewType == loadingViewType)
        {
            viewHolder = new ProgressViewHolder(inflater.inflate(R.layout.layout_item_loading, parent, false));
        } else if (viewType == retryViewType)
        {
            viewHolder = new RetryViewHolder(inflater.inflate(R.layout.layout_item_retry, parent, false));
            ((RetryViewHolder) viewHolder).setRetryListener(retryRequestListener);
        } else
        {
            viewHolder = new StatusViewHolder(inflater.inflate(R.layout.layout_item_end, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        if (holder.getItemViewType() == reportViewType)
        {
            ReportViewHolder reportViewHolder = (ReportViewHolder) holder;
            Report report = demoReportList.get(position);
            String blank = context.getString(R.string.blank_data);

            // report info
            ((AppCompatTextView) reportViewHolder.itemView.findViewById(ViewIds.demoIdTextView)).setText(String.valueOf(report.id));
            ((AppCompatTextView) reportViewHolder.itemView.findViewById(ViewIds.dateTextView)).setText(report.date == null ? blank : report.date);
            ((AppCompatTextView) reportViewHolder.itemView.findViewById(ViewIds.storeNameTextView)).setText(report.store == null || report.store.name == null ? blank : report.store.name);
            ((AppCompatTextView) reportViewHolder.itemView.findViewById(ViewIds.vendorNameNumberTextView)).setText(report.vendor == null ? blank :
                    String.format("%s, %s", report.vendor.name, report.vendor.vendorNumber));
            ((AppCompatTextView) reportViewHolder.itemView.findViewById(ViewIds.reportStatusTextView)).setText(report.status == null ? blank : report.status);

            // approve and decline apply to submitted reports; an approved report is edited by admins only
            reportViewHolder.showActions(admin && context.getString(R.string.submitted).equals(report.status),
                    admin || !context.getString(R.string.approved).equals(report.status),
                    report.vendor != null);

            // view listener setup
            reportViewHolder.itemView.setOnClickListener(new ItemActionClickListener(0, position, reportViewHolder, report));
            reportViewHolder.itemView.findViewById(ViewIds.editButton).setOnClickListener(new ItemActionClickListener(2, position, reportViewHolder, report));
            reportViewHolder.itemView.findViewById(ViewIds.approvedButton).setOnClickListener(new ItemActionClickListener(3, position, reportViewHolder, report));
            reportViewHolder.itemView.findViewById(ViewIds.declinedButton).setOnClickListener(new ItemActionClickListener(4, position, reportViewHolder, report));
            reportViewHolder.itemView.findViewById(ViewIds.posButton).setOnClickListener(new ItemActionClickListener(5, position, reportViewHolder, report));
            reportViewHolder.itemView.findViewById(ViewIds.vpiButton).setOnClickListener(new ItemActionClickListener(6, position, reportViewHolder, report));
        } else if (holder.getItemViewType() == endViewType)
        {
            ((StatusViewHolder) holder).showStatus(demoReportList.isEmpty() ?
                    context.getString(R.string.no_report_available) :
                    context.getString(R.string.reached_the_end));
        } else if (holder.getItemViewType() == retryViewType)
        {
            ((RetryViewHolder) holder).bindRetry(reportViewType);
        } else if (holder.getItemViewType() == loadingViewType)
        {
            ((ProgressViewHolder) holder).showProgress();
            // Binding the loading footer asks for the next page; on an empty list the constructor
            // already asked for the first one.
            if (!demoReportList.isEmpty())
            {
                pagingListener.reject(new DemoListParam(reportViewType, pageNumber + 1, false, null, null, null));
            }
        }
    }

    @Override
    public int getItemCount()
    {
        // One more than the report count, for the footer row.
        return demoReportList.size() + 1;
    }

    /**
     * Sets whether report list is showing retry button
     *
     * @param showRetry {@code true} whether list is showing retry button
     */
    public void setShowRetry(boolean showRetry)
    {
        this.showRetry = showRetry;
        notifyItemChanged(demoReportList.size());
    }
}
