package app.demo.schedule.adapter;

import app.location.listener.IndexedConsumer;
import app.schedule.model.Schedule;
import demos.app.core.ui.main.schedules.ScheduleListController;
import app.demo.schedule.adapter.DemoScheduleViewHolder;

import android.view.View;

/**
 * Routes a click on a schedule row; which picks open (0), reactivate, approve, decline or cancel,
 * and position and item are forwarded unchanged.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final int which;
    public final int position;
    public final DemoScheduleViewHolder holder;
    public final Schedule item;

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                IndexedConsumer<Schedule> consumer = this.holder.binder;
                // Without a listener the plain row click is dropped silently.
                if (consumer != null) {
                    consumer.accept(this.item, this.position);
                    return;
                }
                return;
            // Codes 1 to 4 cast the holder's action listener to ScheduleListController and fail if
            // it is of another type.
            case 1:
                ((ScheduleListController) DemoScheduleViewHolder.getOptionsClickListener(this.holder)).onReactivateSchedule(this.item, this.position);
                return;
            case 2:
                ((ScheduleListController) DemoScheduleViewHolder.getOptionsClickListener(this.holder)).onApproveSchedule(this.item, this.position);
                return;
            case 3:
                ((ScheduleListController) DemoScheduleViewHolder.getOptionsClickListener(this.holder)).onDeclineSchedule(this.item, this.position);
                return;
            case 4:
                ((ScheduleListController) DemoScheduleViewHolder.getOptionsClickListener(this.holder)).onCancelSchedule(this.item, this.position);
                return;
            // Codes outside 0 to 4 throw, so the which values must match the cases.
            default:
                throw null;
        }
    }

    public StatusClickListener(int which, int position, DemoScheduleViewHolder holder, Schedule item) {
        this.which = which;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }
}
