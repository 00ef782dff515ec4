package app.demo.report.adapter.holder;

import app.ui.ids.ViewIds;
import app.base.BaseViewHolder;
import app.location.listener.ValueMapper;
import app.model.feedback.Report;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Demo report ViewHolder to put a report's detail and its action buttons into UI
 */
public final class ReportViewHolder extends BaseViewHolder<Report>
{
    /**
     * Set by the adapter when the holder is created; it receives the action buttons (codes 1 to 6 of
     * ItemActionClickListener) and may be null if the adapter's listener was not set yet.
     */
    public ValueMapper<Report, Integer> actionListener;

    /**
     * Base constructor
     *
     * @param itemView parent view
     */
    public ReportViewHolder(@NonNull View itemView)
    {
        super(itemView);
    }

    /**
     * Returns the action listener of the given view holder
     *
     * @param viewHolder view holder to read from
     * @return action listener
     */
    public static ValueMapper<Report, Integer> getActionListener(ReportViewHolder viewHolder)
    {
        return viewHolder.actionListener;
    }

    /**
     * Shows the buttons that apply to the row's report
     *
     * @param approvable approve and decline are offered
     * @param editable   edit is offered
     * @param hasVendor  the report's vendor documents (POS, VPI) can be opened
     */
    public void showActions(boolean approvable, boolean editable, boolean hasVendor)
    {
        itemView.findViewById(ViewIds.approvedButton).setVisibility(approvable ? View.VISIBLE : View.GONE);
        itemView.findViewById(ViewIds.declinedButton).setVisibility(approvable ? View.VISIBLE : View.GONE);
        itemView.findViewById(ViewIds.editButton).setVisibility(editable ? View.VISIBLE : View.GONE);
        itemView.findViewById(ViewIds.posButton).setVisibility(hasVendor ? View.VISIBLE : View.GONE);
        itemView.findViewById(ViewIds.vpiButton).setVisibility(hasVendor ? View.VISIBLE : View.GONE);
    }
}
