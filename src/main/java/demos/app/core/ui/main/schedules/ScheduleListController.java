package demos.app.core.ui.main.schedules;

import app.location.listener.ValueMapper;
import app.schedule.model.Schedule;

/**
 * Host of the action buttons of a schedule row (codes 1 to 4 of StatusClickListener); the
 * adapter hands it to each row as the holder's options click listener.
 */
public interface ScheduleListController extends ValueMapper<Schedule, Integer> {

    /** Reactivate button of a canceled schedule. */
    void onReactivateSchedule(Schedule schedule, Integer position);

    /** Approve button of a pending schedule. */
    void onApproveSchedule(Schedule schedule, Integer position);

    /** Decline button of a pending schedule. */
    void onDeclineSchedule(Schedule schedule, Integer position);

    /** Cancel button of a past or upcoming schedule. */
    void onCancelSchedule(Schedule schedule, Integer position);
}
