package unnamed;

import app.model.feedback.Feedback;
import app.model.feedback.Report;
import demos.app.core.ui.report.ReportEditor;
import a.a.a.a.b.a.comments.CommentAdapter;

import kotlin.jvm.internal.Intrinsics;

import l.n.p_2;

import android.content.Intent;
import android.view.View;

import com.solnotor.rddemos.views.products.ProductListActivity;
import com.solnotor.rddemos.views.report.EditReportActivity;

/**
 * One click handler shared by several views of EditReportActivity; which selects the action and
 * target must be that activity.
 */
public final class EditReportClickListener implements View.OnClickListener {
    public final int which;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Any which other than 0, 1 or 2 throws, so constructor callers must pass only those
        // codes.
        int i = this.which;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    Intent intent = new Intent((EditReportActivity) this.target, ProductListActivity.class);
                    // Mode 2 and the original report travel to ProductListActivity as extras under
                    // these keys.
                    intent.putExtra("mode", 2);
                    intent.putExtra("parcel_report", ((EditReportActivity) this.target).originalReport);
                    ((EditReportActivity) this.target).startActivity(intent);
                    return;
                }
                throw null;
            } else {
                // The feedback count is published before the feedback screen opens, taken from the
                // adapter's current item count.
                p_2<Integer> feedbackCount = EditReportActivity.getViewModelFor((EditReportActivity) this.target).getFeedbackCount();
                CommentAdapter adapter = ((EditReportActivity) this.target).feedbackAdapter;
                // The adapter is assigned after construction; clicking before that throws instead
                // of passing null on.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedbackAdapter");
                    throw null;
                }
                feedbackCount.b(Integer.valueOf(adapter.a()));
                Feedback feedback = new Feedback(0, null, null, null, null, 0, 63);
                Report report = ((EditReportActivity) this.target).report;
                // A report that has not been loaded yet yields reportId -1.
                feedback.reportId = report != null ? report.id : -1;
                ((EditReportActivity) this.target).openFeedback(4, feedback);
            }
        } else if (Intrinsics.areEqual((Boolean) EditReportActivity.getViewModelFor((EditReportActivity) this.target).getEditMode().a(), Boolean.valueOf(true))) {
            ReportEditor editor = ((EditReportActivity) this.target).getReportEditor();
            Report report2 = ((EditReportActivity) this.target).report;
            // The changed flag compares the string forms of the current and original report, so it
            // depends on how Report renders as a string.
            editor.updateReportChanges(report2, !Intrinsics.areEqual((Object) String.valueOf(report2), (Object) String.valueOf(((EditReportActivity) this.target).originalReport)));
        } else {
            ((EditReportActivity) this.target).getReportEditor().submitFinalReport(((EditReportActivity) this.target).report);
        }
    }

    public EditReportClickListener(int i, Object obj) {
        this.which = i;
        this.target = obj;
    }
}
