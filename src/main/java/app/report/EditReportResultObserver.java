/*
 * Sends each LiveData emission to one of EditReportActivity's static result handlers: code 0 goes
 * to handleSubmitResult, 1 to handleUpdateResult and 2 to handleFeedbackResult. Each emitted value
 * is cast to Resource, so any other type fails with ClassCastException. Any other code throws a
 * NullPointerException when a value arrives.
 */
package app.report;

import app.files.Resource;
import com.solnotor.rddemos.views.report.EditReportActivity;

import androidx.lifecycle.Observer;

public final class EditReportResultObserver<T> implements Observer {
    public final int which;
    public final EditReportActivity activity;

    public EditReportResultObserver(int which, EditReportActivity activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.which;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    EditReportActivity.handleFeedbackResult(this.activity, (Resource) value);
                    return;
                }
                throw null;
            } else {
                EditReportActivity.handleUpdateResult(this.activity, (Resource) value);
            }
        } else {
            EditReportActivity.handleSubmitResult(this.activity, (Resource) value);
        }
    }
}
