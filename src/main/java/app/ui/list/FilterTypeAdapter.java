/*
 * Lists FilterType entries in a RecyclerView as cards showing each filter's name. A selected
 * filter is drawn white on green, and any other is drawn dark blue-grey on light grey. Each bind
 * attaches a FilterClickListener that holds the holder, the filter and the shared callback, so a
 * click on an unselected filter recolours its card and reports the filter.
 */
package app.ui.list;

import app.ui.ids.ViewIds;
import app.model.FilterType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnotor.rddemos.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterTypeAdapter extends RecyclerView.Adapter {
    public final ArrayList<FilterType> filterTypes;
    public final Function1<FilterType, Unit> listener;
    public final Context context;

    public FilterTypeAdapter(final Context context, final ArrayList<FilterType> filterTypeList, final Function1<? super FilterType, Unit> listener) {
        this.context = context;
        filterTypes = filterTypeList;
        // The cast narrows the wildcard type. A function that accepts any supertype of FilterType
        // can still accept every FilterType passed to it.
        this.listener = (Function1<FilterType, Unit>)listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final FilterType filterType = filterTypes.get(position);
        final FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        final TextView filterTypeTextView = holder.itemView.findViewById(ViewIds.filterTypeTextView);
        filterTypeTextView.setText(filterType.filterName);
        int textColorId;
        int backgroundColorId;
        // Both colours are set on every bind, so a recycled card always shows its current filter's
        // state rather than a previous one's.
        if (filterType.isSelected()) {
            textColorId = R.color.mdWhite;
            backgroundColorId = R.color.mdGreen700;
        } else {
            textColorId = R.color.mdBlueGrey900;
            backgroundColorId = R.color.mdGrey200;
        }
        filterViewHolder.setColors(textColorId, backgroundColorId);
        // A new click listener replaces the old one on each bind, so a click always refers to the
        // filter bound most recently.
        filterViewHolder.itemView.setOnClickListener(new FilterClickListener(filterViewHolder, filterType, listener));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View filterTypeLayout = LayoutInflater.from(context).inflate(R.layout.layout_item_filter_type, parent, false);
        // No binder is set on this holder, because clicks reach the callback through
        // FilterClickListener instead.
        return new FilterViewHolder(filterTypeLayout);
    }

    @Override
    public int getItemCount() {
        return filterTypes.size();
    }

}
