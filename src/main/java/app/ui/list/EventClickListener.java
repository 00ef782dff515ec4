/*
 * Handles a click on one bound event row by passing the event and its bind-time position to the
 * binder currently set on the row's holder.
 */
package app.ui.list;

import app.location.listener.IndexedConsumer;
import app.schedule.model.Event;

import android.view.View;

public final class EventClickListener implements View.OnClickListener {
    public final EventViewHolder holder;
    public final Event event;
    public final int position;

    public EventClickListener(final EventViewHolder holder, final Event event, final int position) {
        this.holder = holder;
        this.event = event;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        final IndexedConsumer<Event> binder = holder.binder;
        // A holder with no binder set ignores the click.
        if (binder == null) {
            return;
        }
        binder.accept(event, position);
    }
}
