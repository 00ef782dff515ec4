package app.demo.schedule.adapter;

import app.ui.ids.ViewIds;
import app.base.BaseViewHolder;
import app.location.listener.ValueMapper;
import app.schedule.model.Schedule;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.solnotor.rddemos.R;

/**
 * Demo Schedule ViewHolder to put detail into UI
 */
public final class DemoScheduleViewHolder extends BaseViewHolder<Schedule>
{
    /**
     * Set by the adapter when the holder is created, and it may be null if the adapter's listener
     * was not set yet.
     */
    public ValueMapper<Schedule, Integer> optionsClickListener;
    /**
     * Fixed per list; the adapter reads it to decide which action buttons are shown.
     */
    public final int demoStatus;

    /**
     * Base constructor
     *
     * @param itemView parent view
     * @param demoStatus demo status of the list this view holder belongs to
     */
    public DemoScheduleViewHolder(@NonNull View itemView, int demoStatus)
    {
        super(itemView);
        this.demoStatus = demoStatus;
    }

    /**
     * Returns the options click listener of the given view holder
     *
     * @param viewHolder view holder to read from
     * @return options click listener
     */
    public static ValueMapper<Schedule, Integer> getOptionsClickListener(DemoScheduleViewHolder viewHolder)
    {
        return viewHolder.optionsClickListener;
    }

    /**
     * Demo need single vendor
     *
     * @param vendor1NameNumber vendor 1 info in single line
     */
    public void showVendor1(String vendor1NameNumber)
    {
        itemView.findViewById(ViewIds.vendor2NameNumberLayout).setVisibility(View.GONE);

        itemView.findViewById(ViewIds.vendor1NameNumberLayout).setVisibility(View.VISIBLE);
        ((AppCompatTextView) itemView.findViewById(ViewIds.vendor1NameNumberLabelTextView)).setText(getContext().getString(R.string.vendor_name_number_label));
        ((AppCompatTextView) itemView.findViewById(ViewIds.vendor1NameNumberTextView)).setText(vendor1NameNumber);
    }

    /**
     * Demo need more than one vendor
     *
     * @param vendor1NameNumber vendor 1 info in single line. name and number separated with comma
     * @param vendor2NameNumber vendor 2 info in single line. name and number separated with comma
     */
    public void showVendors(String vendor1NameNumber, String vendor2NameNumber)
    {
        itemView.findViewById(ViewIds.vendor1NameNumberLayout).setVisibility(View.VISIBLE);
        ((AppCompatTextView) itemView.findViewById(ViewIds.vendor1NameNumberLabelTextView)).setText(getContext().getString(R.string.vendor_1_name_number_label));
        ((AppCompatTextView) itemView.findViewById(ViewIds.vendor1NameNumberTextView)).setText(vendor1NameNumber);

        itemView.findViewById(ViewIds.vendor2NameNumberLayout).setVisibility(View.VISIBLE);
        ((AppCompatTextView) itemView.findViewById(ViewIds.vendor2NameNumberLabelTextView)).setText(getContext().getString(R.string.vendor_2_name_number_label));
        ((AppCompatTextView) itemView.findViewById(ViewIds.vendor2NameNumberTextView)).setText(vendor2NameNumber);
    }
}
