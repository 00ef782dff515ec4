package app.demo.report.adapter;

import app.location.listener.IndexedConsumer;
import app.model.feedback.Report;
import demos.app.core.ui.main.reports.ReportListController;
import app.demo.report.adapter.holder.ReportViewHolder;

import android.view.View;

/**
 * Routes a click on a report list row; which picks the action, and position and item are forwarded
 * unchanged.
 */
public final class ItemActionClickListener implements View.OnClickListener {
    public final int which;
    public final int position;
    public final ReportViewHolder holder;
    public final Report item;

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                IndexedConsumer<Report> consumer = this.holder.binder;
                // A row without a listener ignores the plain click silently.
                if (consumer != null) {
                    consumer.accept(this.item, this.position);
                    return;
                }
                return;
            // Codes 1 to 6 require the holder's action listener to be a ReportListController, or
            // the cast fails.
            case 1:
                ((ReportListController) ReportViewHolder.getActionListener(this.holder)).onViewReport(this.item, this.position);
                return;
            case 2:
                ((ReportListController) ReportViewHolder.getActionListener(this.holder)).onEditReport(this.item, this.position);
                return;
            case 3:
                ((ReportListController) ReportViewHolder.getActionListener(this.holder)).onApproveReport(this.item, this.position);
                return;
            case 4:
                ((ReportListController) ReportViewHolder.getActionListener(this.holder)).onDeclineReport(this.item, this.position);
                return;
            case 5:
                ((ReportListController) ReportViewHolder.getActionListener(this.holder)).onShowPosFiles(this.item, this.position);
                return;
            case 6:
                ((ReportListController) ReportViewHolder.getActionListener(this.holder)).onShowVpiFiles(this.item, this.position);
                return;
            // Codes outside 0 to 6 throw, so new actions need a new case here.
            default:
                throw null;
        }
    }

    public ItemActionClickListener(int which, int position, ReportViewHolder holder, Report item) {
        this.which = which;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }
}
