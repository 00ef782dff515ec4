package unnamed;

import app.model.feedback.Feedback;
import app.model.feedback.Report;
import app.report.ReportViewModel;
import app.report.ui.comments.CommentAdapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MutableLiveData;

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
                MutableLiveData<Integer> feedbackCount = ((EditReportActivity) this.target).getViewModel().getFeedbackCount();
                CommentAdapter adapter = ((EditReportActivity) this.target).feedbackAdapter;
                // The adapter is assigned after construction; clicking before that throws instead
                // of passing null on.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("feedbackAdapter");
                    throw null;
                }
                feedbackCount.setValue(Integer.valueOf(adapter.getItemCount()));
                Feedback feedback = new Feedback();
                Report report = ((EditReportActivity) this.target).editReport;
                // A report that has not been loaded yet yields demoId -1.
                feedback.demoId = report != null ? report.id : -1;
                ((EditReportActivity) this.target).openFeedback(4, feedback);
            }
        } else if (Intrinsics.areEqual((Boolean) ((EditReportActivity) this.target).getViewModel().getHasChanges().getValue(), Boolean.valueOf(true))) {
            ReportViewModel editor = ((EditReportActivity) this.target).getViewModel();
            Report report2 = ((EditReportActivity) this.target).editReport;
            // The changed flag compares the string forms of the current and original report, so it
            // depends on how Report renders as a string.
            editor.updateReportChanges(report2, !Intrinsics.areEqual((Object) String.valueOf(report2), (Object) String.valueOf(((EditReportActivity) this.target).originalReport)));
        } else {
            ((EditReportActivity) this.target).getViewModel().submitFinalReport(((EditReportActivity) this.target).editReport);
        }
    }

    public EditReportClickListener(int i, Object obj) {
        this.which = i;
        this.target = obj;
    }
}
