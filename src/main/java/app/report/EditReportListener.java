/*
 * Observer that sends each emitted Resource, along with the activity it was built with, to the
 * static EditReportActivity.handleReportResource, so that method handles every report update; a
 * null emission fails the not-null check with an exception.
 */
package app.report;

import app.files.Resource;

import com.solnotor.rddemos.views.report.EditReportActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class EditReportListener<T> implements Observer {
    public final EditReportActivity activity;

    public EditReportListener(EditReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullExpressionValue(resource, "it");
        EditReportActivity.handleReportResource(this.activity, resource);
    }
}
