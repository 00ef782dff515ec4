package app.main;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.ids.ViewIds;

import com.solnotor.rddemos.views.main.MainActivity;

import l.n.q_2;

public final class FragmentTitleObserver<T> implements q_2 {
    public final MainActivity activity;

    public FragmentTitleObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object o) {
        Integer it = (Integer) o;
        // The same index picks the toolbar title here and the menu branch below.
        TextView toolbarTextView = (AppCompatTextView) activity._$_findCachedViewById(ViewIds.toolbarTextView);
        toolbarTextView.setText(activity.toolbarTitles.get(it));
        // Indices 5, 8 and any above 12 only change the title; no menu colors are touched.
        switch (it) {
            case 0:
                // Collapsing and recoloring the menus run first, so the selected item's highlight
                // is applied last.
                MainActivity.collapseMenus(activity);
                activity.applyMenuColors();
                MainActivity.setActiveMenuColors(
                    activity,
                    (LinearLayoutCompat) activity._$_findCachedViewById(ViewIds.dashboardItemLayout),
                    (AppCompatTextView) activity._$_findCachedViewById(ViewIds.dashboardItemTextView),
                    (AppCompatImageView) activity._$_findCachedViewById(ViewIds.dashboardImageIcon)
                );
                break;

            case 1:
                MainActivity.collapseMenus(activity);
                activity.applyMenuColors();
                MainActivity.setActiveMenuColors(
                    activity,
                    (LinearLayoutCompat) activity._$_findCachedViewById(ViewIds.calenderItemLayout),
                    (AppCompatTextView) activity._$_findCachedViewById(ViewIds.calenderItemTextView),
                    (AppCompatImageView) activity._$_findCachedViewById(ViewIds.calenderImageIcon)
                );
                break;

            case 2:
                // Report entries recolor their group first, then reset the one entry matching this
                // index.
                activity.applyReportMenuColors();

                MainActivity.resetMenuColors(
                    activity,
                    (AppCompatTextView) activity._$_findCachedViewById(ViewIds.approvedDemosReportTextView),
                    (AppCompatImageView) activity._$_findCachedViewById(ViewIds.approvedDemosReportIcon)
                );
                break;
            case 3:
                // When nothing is expanded, clicking the report item runs its own listener instead
                // of recoloring directly.
                if (activity.expandedViews.isEmpty()) {
                    ((LinearLayoutCompat) activity._$_findCachedViewById(ViewIds.demoReportItemLayout)).performClick();

                } else {
                    activity.applyReportMenuColors();
                }

                MainActivity.resetMenuColors(
                    activity,
                    (AppCompatTextView) activity._$_findCachedViewById(ViewIds.declinedDemosReportTextView),
                    (AppCompatImageView) activity._$_findCachedViewById(ViewIds.declinedDemosReportIcon)
                );
                break;
            case 4:
                // Same rule as index 3: an expanded section is recolored, otherwise the report
                // item is clicked.
                if (activity.expandedViews.isEmpty()) {
                    ((LinearLayoutCompat) activity._$_findCachedViewById(ViewIds.demoReportItemLayout)).performClick();

                } else {
                    activity.applyReportMenuColors();
                }

                MainActivity.resetMenuColors(
                    activity,
                    (AppCompatTextView) activity._$_findCachedViewById(ViewIds.submittedDemosReportMenuTextView),
                    (AppCompatImageView) activity._$_findCachedViewById(ViewIds.submittedDemosReportMenuIcon)
                );
                break;
            case 6:
                activity.applyReportMenuColors();

                MainActivity.resetMenuColors(
                    activity,
                    (AppCompatTextView) activity._$_findCachedViewById(ViewIds.incompleteDemosReportMenuTextView),
                    (AppCompatImageView) activity._$_findCachedViewById(ViewIds.incompleteDemosReportMenuIcon)
                );
                break;
            case 7:
                activity.applyReportMenuColors();

                MainActivity.resetMenuColors(
                    activity,
                    (AppCompatTextView) activity._$_findCachedViewById(ViewIds.demoConflictsReportMenuTextView),
                    (AppCompatImageView) activity._$_findCachedViewById(ViewIds.demoConflictsReportMenuIcon)
                );
                break;

            case 9:
                // Schedule entries recolor their group, then reset the entry matching this index.
                activity.applyScheduleMenuColors();
                MainActivity.resetMenuColors(
                    activity,
                    (AppCompatTextView) activity._$_findCachedViewById(ViewIds.pastDemoSchedulesMenuTextView),
                    (AppCompatImageView) activity._$_findCachedViewById(ViewIds.pastDemoSchedulesMenuIcon)
                );
                break;
            case 10:
                activity.applyScheduleMenuColors();
                MainActivity.resetMenuColors(
                    activity,
                    (AppCompatTextView) activity._$_findCachedViewById(ViewIds.upcomingDemoSchedulesMenuTextView),
                    (AppCompatImageView) activity._$_findCachedViewById(ViewIds.upcomingDemoSchedulesMenuIcon)
                );
                break;
            case 11:
                // Only index 11 opens the scheduling section by clicking when nothing is expanded.
                if (activity.expandedViews.isEmpty()) {
                    ((LinearLayoutCompat) activity._$_findCachedViewById(ViewIds.demoSchedulingItemLayout)).performClick();

                } else {
                    activity.applyScheduleMenuColors();
                }

                MainActivity.resetMenuColors(
                    activity,
                    (AppCompatTextView) activity._$_findCachedViewById(ViewIds.pendingDemoSchedulesMenuTextView),
                    (AppCompatImageView) activity._$_findCachedViewById(ViewIds.pendingDemoSchedulesMenuIcon)
                );
                break;
            case 12:
                activity.applyScheduleMenuColors();
                MainActivity.resetMenuColors(
                    activity,
                    (AppCompatTextView) activity._$_findCachedViewById(ViewIds.canceledDemoSchedulesMenuTextView),
                    (AppCompatImageView) activity._$_findCachedViewById(ViewIds.canceledDemoSchedulesMenuIcon)
                );
                break;

            default:
                break;
        }
    }
}
