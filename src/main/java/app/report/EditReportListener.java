package app.report;

import app.files.Resource;

import com.solnotor.rddemos.views.report.EditReportActivity;

import l.n.q_2;
import m.p.c.Intrinsics;

/**
 * Observer that passes each emitted report resource to the activity; the cast assumes only
 * Resource values are emitted.
 */
public final class EditReportListener<T> implements q_2 {
    public final EditReportActivity activity;

    public EditReportListener(EditReportActivity editReportActivity) {
        this.activity = editReportActivity;
    }

    @Override
    public final void a(Object obj) {
        Resource resource = (Resource) obj;
        EditReportActivity editReportActivity = this.activity;
        Intrinsics.a((Object) resource, "it");
        // Delegates to a static handler on the activity, so this listener keeps no state of its
        // own.
        EditReportActivity.handleReportResource(editReportActivity, resource);
    }
}
