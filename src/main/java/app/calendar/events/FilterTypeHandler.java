/*
 * Kotlin one-argument callback that applies a chosen filter on CalendarFragment. It marks the
 * matching filter item as selected and refreshes the list, then writes the filter to the view
 * model's scheduleFilter only when the value differs.
 */
package app.calendar.events;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FilterType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterTypeHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final CalendarFragment calendarFragment;

    public FilterTypeHandler(CalendarFragment calendarFragment) {
        super(1);
        this.calendarFragment = calendarFragment;
    }

    @Override
    public Unit invoke(Object value) {
        FilterType filterType = (FilterType) value;
        for (FilterType item : calendarFragment.getFilterItems()) {
            // Every item is rewritten. With ids 1, 2 and 3 and a chosen id of 2, only the second
            // item ends up selected and any earlier selection is cleared.
            item.selected = filterType.id == item.id;
        }
        RecyclerView.Adapter filterAdapter = calendarFragment.getFilterAdapter();
        filterAdapter.notifyDataSetChanged();
        // Intrinsics.areEqual is a null-safe equals, so an unchanged filter is not set again.
        if (!Intrinsics.areEqual(calendarFragment.getViewModel().getScheduleFilter().getValue(), filterType)) {
            calendarFragment.getViewModel().getScheduleFilter().setValue(filterType);
        }
        return Unit.INSTANCE;
    }
}
