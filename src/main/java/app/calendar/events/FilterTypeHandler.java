package app.calendar.events;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FilterType;

import m.l_2;
import m.p.c.h;
import m.p.c.i;

public final class FilterTypeHandler extends i implements m.p.b.b {
    public final CalendarFragment dialogFragment;

    public FilterTypeHandler(CalendarFragment dialogFragment) {
        super(1);
        this.dialogFragment = dialogFragment;
    }

    @Override
    public Object a(Object o) {
        FilterType filterType = (FilterType) o;
        for (FilterType item : dialogFragment.filterItems) {
            // Items are matched by id, so every item with another id is cleared.
            item.selected = filterType.id == item.id;
        }
        RecyclerView.f filterAdapter = dialogFragment.filterAdapter;
        filterAdapter.a_5.a();
        // The filter is set only when it differs, so picking the current one sets nothing.
        if (!h.a(dialogFragment.getViewModel().getSelectedFilter().a(), filterType)) {
            dialogFragment.getViewModel().getSelectedFilter().b(filterType);
        }
        return l_2.a;
    }
}
