/*
 * Row holder for filter cards. It recolours a card's text and background from colour resource ids,
 * resolving them through the holder's context.
 */
package app.ui.list;

import app.ui.ids.ViewIds;
import app.base.BaseViewHolder;
import app.model.FilterType;

import androidx.core.content.ContextCompat;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class FilterViewHolder extends BaseViewHolder<FilterType> {
    public FilterViewHolder(final View itemView) {
        super(itemView);
    }

    /**
     * A static wrapper used by FilterClickListener that only delegates to setColors on the given
     * holder.
     */
    public static final void applyColors(final FilterViewHolder holder, final int textColorId, final int backgroundColorId) {
        holder.setColors(textColorId, backgroundColorId);
    }

    /**
     * Both views are looked up on each call, and both ids must be colour resources. For example,
     * mdWhite and mdGreen700 give the selected look.
     */
    public final void setColors(final int textColorId, final int backgroundColorId) {
        ((TextView)itemView.findViewById(ViewIds.filterTypeTextView)).setTextColor(ContextCompat.getColor(this.getContext(), textColorId));
        ((CardView)itemView.findViewById(ViewIds.filterTypeCardView)).setCardBackgroundColor(ContextCompat.getColor(this.getContext(), backgroundColorId));
    }
}
