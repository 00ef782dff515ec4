package app.demo.schedule.adapter;

import app.location.listener.IndexedConsumer;
import app.schedule.model2.Schedule;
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
    public final Object holder;
    public final Object item;

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                IndexedConsumer<Schedule> consumer = ((DemoScheduleViewHolder) this.holder).binder;
                // Without a listener the plain row click is dropped silently.
                if (consumer != null) {
                    consumer.accept((Schedule) this.item, this.position);
                    return;
                }
                return;
            // Codes 1 to 4 cast the holder's action listener to ScheduleListController and fail if
            // it is of another type.
            case 1:
                ((ScheduleListController) DemoScheduleViewHolder.getOptionsClickListener((DemoScheduleViewHolder) this.holder)).onReactivateSchedule((Schedule) this.item, Integer.valueOf(this.position));
                return;
            case 2:
                ((ScheduleListController) DemoScheduleViewHolder.getOptionsClickListener((DemoScheduleViewHolder) this.holder)).onApproveSchedule((Schedule) this.item, Integer.valueOf(this.position));
                return;
            case 3:
                ((ScheduleListController) DemoScheduleViewHolder.getOptionsClickListener((DemoScheduleViewHolder) this.holder)).onDeclineSchedule((Schedule) this.item, Integer.valueOf(this.position));
                return;
            case 4:
                ((ScheduleListController) DemoScheduleViewHolder.getOptionsClickListener((DemoScheduleViewHolder) this.holder)).onCancelSchedule((Schedule) this.item, Integer.valueOf(this.position));
                return;
            // Codes outside 0 to 4 throw, so the which values must match the cases.
            default:
                throw null;
        }
    }

    public StatusClickListener(int i, int i2, Object obj, Object obj2) {
        this.which = i;
        this.position = i2;
        this.holder = obj;
        this.item = obj2;
    }
}
