package demos.app.core.ui.main.reports;

import app.location.listener.ValueMapper;
import app.model.feedback.Report;

/**
 * Host of the action buttons of a report row (codes 1 to 6 of ItemActionClickListener); the
 * adapter hands it to each row as the holder's action listener.
 */
public interface ReportListController extends ValueMapper<Report, Integer> {

    /** Opens the report's details. */
    void onViewReport(Report report, Integer position);

    /** Edit button: opens the report's edit screen. */
    void onEditReport(Report report, Integer position);

    /** Approve button of a submitted report. */
    void onApproveReport(Report report, Integer position);

    /** Decline button of a submitted report; asks for the decline note. */
    void onDeclineReport(Report report, Integer position);

    /** POS button: the POS documents of the report's vendor. */
    void onShowPosFiles(Report report, Integer position);

    /** VPI button: the VPI documents of the report's vendor. */
    void onShowVpiFiles(Report report, Integer position);
}
