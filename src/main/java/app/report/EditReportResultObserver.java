package app.report;

import app.files.Resource;
import com.solnotor.rddemos.views.report.EditReportActivity;

import androidx.lifecycle.Observer;

/**
 * Observer that sends a Resource to one of three EditReportActivity result handlers: 0 submit, 1
 * update, 2 feedback.
 */
public final class EditReportResultObserver<T> implements Observer {
    public final int which;
    public final Object target;

    public EditReportResultObserver(int i, Object obj) {
        this.which = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.which;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    Resource resource = (Resource) obj;
                    EditReportActivity activity = (EditReportActivity) this.target;
                    EditReportActivity.handleFeedbackResult(activity, resource);
                    return;
                }
                // A code outside 0 to 2 throws on the first value delivered instead of at
                // construction.
                throw null;
            } else {
                Resource resource2 = (Resource) obj;
                EditReportActivity activity2 = (EditReportActivity) this.target;
                EditReportActivity.handleUpdateResult(activity2, resource2);
            }
        } else {
            Resource resource3 = (Resource) obj;
            EditReportActivity activity3 = (EditReportActivity) this.target;
            EditReportActivity.handleSubmitResult(activity3, resource3);
        }
    }
}
