/*
 * Keeps the toolbar title and the highlighted drawer entry in step with an emitted fragment id.
 * Each id sets the title first, then picks the entry to mark active. Ids 0 and 1 are top-level
 * items, ids 2, 3, 4, 6 and 7 sit under the report group, and ids 9 to 12 sit under the scheduling
 * group. The activity owns every view and colour helper used here.
 */
package app.main;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.ids.ViewIds;

import com.solnotor.rddemos.views.main.MainActivity;

import androidx.lifecycle.Observer;

public final class FragmentTitleObserver<T> implements Observer<T> {
    public final MainActivity activity;

    public FragmentTitleObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T value) {
        // The value must be a non-null Integer, since both the cast and the switch's unboxing
        // depend on it.
        Integer fragmentId = (Integer) value;
        TextView toolbarTextView = (AppCompatTextView) activity.findViewById(ViewIds.toolbarTextView);
        // The title is set before the switch, so ids with no case, such as 5 or 8, still change
        // the toolbar text but leave the highlight as it was.
        toolbarTextView.setText(activity.fragmentTitles.get(fragmentId));
        switch (fragmentId) {
            case 0:
                // For top-level items the menus are collapsed and applyMenuColors runs before
                // setActiveMenuColors, so the active colours are the last ones written to the
                // dashboard layout, text and icon.
                MainActivity.collapseMenus(activity);
                activity.applyMenuColors();
                MainActivity.setActiveMenuColors(
                    activity,
                    (LinearLayoutCompat) activity.findViewById(ViewIds.dashboardItemLayout),
                    (AppCompatTextView) activity.findViewById(ViewIds.dashboardItemTextView),
                    (AppCompatImageView) activity.findViewById(ViewIds.dashboardImageIcon)
                );
                break;

            case 1:
                // Same sequence as id 0, applied to the calendar item's layout, text and icon.
                MainActivity.collapseMenus(activity);
                activity.applyMenuColors();
                MainActivity.setActiveMenuColors(
                    activity,
                    (LinearLayoutCompat) activity.findViewById(ViewIds.calenderItemLayout),
                    (AppCompatTextView) activity.findViewById(ViewIds.calenderItemTextView),
                    (AppCompatImageView) activity.findViewById(ViewIds.calenderImageIcon)
                );
                break;

            case 2:
                // Report ids 2, 6 and 7 recolour the report group and then mark one child active,
                // without checking expandedViews.
                activity.applyReportMenuColors();

                MainActivity.setActiveTextAndIconColors(
                    activity,
                    (AppCompatTextView) activity.findViewById(ViewIds.approvedDemosReportTextView),
                    (AppCompatImageView) activity.findViewById(ViewIds.approvedDemosReportIcon)
                );
                break;
            case 3:
                // When expandedViews is empty, performClick on the report group layout runs that
                // layout's own click listener instead of applyReportMenuColors. The declined-demos
                // entry is marked active in both branches.
                if (activity.expandedViews.isEmpty()) {
                    ((LinearLayoutCompat) activity.findViewById(ViewIds.demoReportItemLayout)).performClick();

                } else {
                    activity.applyReportMenuColors();
                }

                MainActivity.setActiveTextAndIconColors(
                    activity,
                    (AppCompatTextView) activity.findViewById(ViewIds.declinedDemosReportTextView),
                    (AppCompatImageView) activity.findViewById(ViewIds.declinedDemosReportIcon)
                );
                break;
            case 4:
                // Same expand-or-recolour choice as id 3, ending with the submitted-demos entry
                // marked active.
                if (activity.expandedViews.isEmpty()) {
                    ((LinearLayoutCompat) activity.findViewById(ViewIds.demoReportItemLayout)).performClick();

                } else {
                    activity.applyReportMenuColors();
                }

                MainActivity.setActiveTextAndIconColors(
                    activity,
                    (AppCompatTextView) activity.findViewById(ViewIds.submittedDemosReportMenuTextView),
                    (AppCompatImageView) activity.findViewById(ViewIds.submittedDemosReportMenuIcon)
                );
                break;
            case 6:
                activity.applyReportMenuColors();

                MainActivity.setActiveTextAndIconColors(
                    activity,
                    (AppCompatTextView) activity.findViewById(ViewIds.incompleteDemosReportMenuTextView),
                    (AppCompatImageView) activity.findViewById(ViewIds.incompleteDemosReportMenuIcon)
                );
                break;
            case 7:
                activity.applyReportMenuColors();

                MainActivity.setActiveTextAndIconColors(
                    activity,
                    (AppCompatTextView) activity.findViewById(ViewIds.demoConflictsReportMenuTextView),
                    (AppCompatImageView) activity.findViewById(ViewIds.demoConflictsReportMenuIcon)
                );
                break;

            case 9:
                // Scheduling ids 9, 10 and 12 recolour the scheduling group and mark one child
                // active, without looking at expandedViews.
                activity.applyScheduleMenuColors();
                MainActivity.setActiveTextAndIconColors(
                    activity,
                    (AppCompatTextView) activity.findViewById(ViewIds.pastDemoSchedulesMenuTextView),
                    (AppCompatImageView) activity.findViewById(ViewIds.pastDemoSchedulesMenuIcon)
                );
                break;
            case 10:
                activity.applyScheduleMenuColors();
                MainActivity.setActiveTextAndIconColors(
                    activity,
                    (AppCompatTextView) activity.findViewById(ViewIds.upcomingDemoSchedulesMenuTextView),
                    (AppCompatImageView) activity.findViewById(ViewIds.upcomingDemoSchedulesMenuIcon)
                );
                break;
            case 11:
                // An empty expandedViews triggers a click on the scheduling item layout; otherwise
                // applyScheduleMenuColors runs. Either way the pending-schedules entry is marked
                // active last.
                if (activity.expandedViews.isEmpty()) {
                    ((LinearLayoutCompat) activity.findViewById(ViewIds.demoSchedulingItemLayout)).performClick();

                } else {
                    activity.applyScheduleMenuColors();
                }

                MainActivity.setActiveTextAndIconColors(
                    activity,
                    (AppCompatTextView) activity.findViewById(ViewIds.pendingDemoSchedulesMenuTextView),
                    (AppCompatImageView) activity.findViewById(ViewIds.pendingDemoSchedulesMenuIcon)
                );
                break;
            case 12:
                activity.applyScheduleMenuColors();
                MainActivity.setActiveTextAndIconColors(
                    activity,
                    (AppCompatTextView) activity.findViewById(ViewIds.canceledDemoSchedulesMenuTextView),
                    (AppCompatImageView) activity.findViewById(ViewIds.canceledDemoSchedulesMenuIcon)
                );
                break;

            // Any other id leaves the menu untouched.
            default:
                break;
        }
    }
}
