/*
 * Runs one of three actions for EditReportActivity, chosen by a code. Code 0 saves pending edits,
 * or submits the report when the view model has no changes. Code 1 records the current comment
 * count and opens an empty feedback form for this report. Code 2 opens ProductListActivity in mode
 * 2 with the original report attached. Any other code throws.
 */
package app.report;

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
 * activity must be that activity.
 */
public final class EditReportClickListener implements View.OnClickListener {
    public final int which;
    public final EditReportActivity activity;

    @Override
    public final void onClick(View view) {
        int i = this.which;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    Intent intent = new Intent(this.activity, ProductListActivity.class);
                    intent.putExtra("mode", 2);
                    intent.putExtra("parcel_report", this.activity.originalReport);
                    this.activity.startActivity(intent);
                    return;
                }
                throw null;
            } else {
                // The adapter's current item count is published as the feedback count before the
                // form opens. This gives the count from before the new feedback is added.
                MutableLiveData<Integer> feedbackCount = this.activity.getViewModel().getFeedbackCount();
                CommentAdapter adapter = this.activity.feedbackAdapter;
                if (adapter == null) {
                    // A feedbackAdapter that was never initialized makes the Kotlin runtime throw
                    // UninitializedPropertyAccessException here.
                    Intrinsics.throwUninitializedPropertyAccessException("feedbackAdapter");
                    throw null;
                }
                feedbackCount.setValue(Integer.valueOf(adapter.getItemCount()));
                Feedback feedback = new Feedback();
                Report report = this.activity.editReport;
                // A report that has not been loaded yet yields demoId -1.
                feedback.demoId = report != null ? report.id : -1;
                this.activity.openFeedback(4, feedback);
            }
        } else if (Intrinsics.areEqual(this.activity.getViewModel().getHasChanges().getValue(), true)) {
            ReportViewModel viewModel = this.activity.getViewModel();
            Report report = this.activity.editReport;
            // The second argument tells whether anything really changed, by comparing the toString
            // output of the edited and original reports. Two null reports both give "null" and
            // compare equal, so the flag is false.
            viewModel.updateReportChanges(report, !Intrinsics.areEqual(String.valueOf(report), String.valueOf(this.activity.originalReport)));
        } else {
            this.activity.getViewModel().submitFinalReport(this.activity.editReport);
        }
    }

    public EditReportClickListener(int which, EditReportActivity activity) {
        this.which = which;
        this.activity = activity;
    }
}
