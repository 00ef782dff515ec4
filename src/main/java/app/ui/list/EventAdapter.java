/*
 * Shows a list of Event items in a RecyclerView. Each row's title text gets the event title and a
 * background colour, chosen by comparing the event's classes string with the red, green, blue and
 * yellow string resources. Each holder created here carries the adapter's listener as its binder.
 * Each bind attaches a click listener that passes that row's event and position to the binder.
 */
package app.ui.list;

import app.ui.ids.ViewIds;
import app.location.listener.IndexedConsumer;
import app.schedule.model.Event;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.solnotor.rddemos.R;

import java.util.ArrayList;
import java.util.Objects;

public final class EventAdapter extends RecyclerView.Adapter {
    /**
     * Kept as passed in and read by both getItemCount and onBindViewHolder, so changes to this
     * list must be reported to the adapter before the rows show them.
     */
    public final ArrayList<Event> events;
    public final Context context;
    public final IndexedConsumer<Event> listener;

    public EventAdapter(final Context context, final IndexedConsumer<Event> listener, final ArrayList<Event> events) {
        this.context = context;
        this.listener = listener;
        this.events = events;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Event event = events.get(position);
        // The cast holds because onCreateViewHolder only ever returns EventViewHolder.
        final EventViewHolder eventViewHolder = (EventViewHolder) holder;
        final View itemView = holder.itemView;
        final AppCompatTextView eventNameTextView = itemView.findViewById(ViewIds.eventNameTextView);
        eventNameTextView.setText(event.title);

        // The event's class selects the background colour of its title
        final String classes = event.classes;
        // Objects.equals accepts a null classes value, which matches none of the names. For
        // example, classes equal to the red string gives mdRed900.
        if (Objects.equals(classes, itemView.getContext().getString(R.string.red))) {
            eventNameTextView.setBackgroundColor(ContextCompat.getColor(eventViewHolder.getContext(), R.color.mdRed900));
        } else {
            if (Objects.equals(classes, itemView.getContext().getString(R.string.green))) {
                eventNameTextView.setBackgroundColor(ContextCompat.getColor(eventViewHolder.getContext(), R.color.mdGreen900));
            } else {
                if (Objects.equals(classes, itemView.getContext().getString(R.string.blue))) {
                    eventNameTextView.setBackgroundColor(ContextCompat.getColor(eventViewHolder.getContext(), R.color.mdBlue900));
                } else {
                    // An unmatched class gets the layout's own grey, not a recycled row's colour.
                    if (Objects.equals(classes, itemView.getContext().getString(R.string.yellow))) {
                        eventNameTextView.setBackgroundColor(ContextCompat.getColor(eventViewHolder.getContext(), R.color.mdYellow900));
                    } else {
                        // Any other value, including null, ends here with mdBlueGrey800, so every
                        // bind sets a colour explicitly.
                        eventNameTextView.setBackgroundColor(ContextCompat.getColor(eventViewHolder.getContext(), R.color.mdBlueGrey800));
                    }
                }
            }
        }

        // The listener is replaced on every bind, and the position it holds is the one at bind
        // time rather than one re-read at click time.
        eventViewHolder.itemView.setOnClickListener(new EventClickListener(eventViewHolder, event, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View eventView = LayoutInflater.from(context).inflate(R.layout.layout_item_event, parent, false);
        final EventViewHolder holder = new EventViewHolder(eventView);
        // The listener is set once per holder at creation, and EventClickListener reads it back
        // from the holder when a click arrives.
        holder.binder = listener;
        return holder;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so an empty list shows no rows.
        return events.size();
    }

}
