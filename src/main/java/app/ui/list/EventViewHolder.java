/*
 * Row holder for events that adds nothing beyond fixing BaseViewHolder's type to Event.
 */
package app.ui.list;

import app.base.BaseViewHolder;
import app.schedule.model.Event;

import android.view.View;

public final class EventViewHolder extends BaseViewHolder<Event> {

    public EventViewHolder(final View itemView) {
        super(itemView);
    }

}
