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
    public final Object holder;
    public final Object item;

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                IndexedConsumer<Report> consumer = ((ReportViewHolder) this.holder).binder;
                // A row without a listener ignores the plain click silently.
                if (consumer != null) {
                    consumer.accept((Report) this.item, this.position);
                    return;
                }
                return;
            // Codes 1 to 6 require the holder's action listener to be a ReportListController, or
            // the cast fails.
            case 1:
                ((ReportListController) ReportViewHolder.getActionListener((ReportViewHolder) this.holder)).onViewReport((Report) this.item, Integer.valueOf(this.position));
                return;
            case 2:
                ((ReportListController) ReportViewHolder.getActionListener((ReportViewHolder) this.holder)).onEditReport((Report) this.item, Integer.valueOf(this.position));
                return;
            case 3:
                ((ReportListController) ReportViewHolder.getActionListener((ReportViewHolder) this.holder)).onApproveReport((Report) this.item, Integer.valueOf(this.position));
                return;
            case 4:
                ((ReportListController) ReportViewHolder.getActionListener((ReportViewHolder) this.holder)).onDeclineReport((Report) this.item, Integer.valueOf(this.position));
                return;
            case 5:
                ((ReportListController) ReportViewHolder.getActionListener((ReportViewHolder) this.holder)).onShowPosFiles((Report) this.item, Integer.valueOf(this.position));
                return;
            case 6:
                ((ReportListController) ReportViewHolder.getActionListener((ReportViewHolder) this.holder)).onShowVpiFiles((Report) this.item, Integer.valueOf(this.position));
                return;
            // Codes outside 0 to 6 throw, so new actions need a new case here.
            default:
                throw null;
        }
    }

    public ItemActionClickListener(int i, int i2, Object obj, Object obj2) {
        this.which = i;
        this.position = i2;
        this.holder = obj;
        this.item = obj2;
    }
}
