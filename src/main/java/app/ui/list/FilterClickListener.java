/*
 * Handles a click on one filter card. If the card's filter is not yet selected, the card is
 * repainted white on green at once and its FilterType is passed to the listener.
 */
package app.ui.list;

import app.model.FilterType;

import android.view.View;

import com.solnotor.rddemos.R;

import kotlin.jvm.functions.Function1;

public final class FilterClickListener implements View.OnClickListener {
    public final Function1 listener;
    public final FilterType filterType;
    public final FilterViewHolder holder;

    public FilterClickListener(final FilterViewHolder holder, final FilterType filterType, final Function1 listener) {
        this.holder = holder;
        this.filterType = filterType;
        this.listener = listener;
    }

    @Override
    public final void onClick(final View v) {
        // A filter that is already selected does nothing on click, and the selected flag itself is
        // never changed here.
        if (!filterType.selected) {
            FilterViewHolder.applyColors(holder, R.color.mdWhite, R.color.mdGreen700);
            listener.invoke(filterType);
        }
    }
}
