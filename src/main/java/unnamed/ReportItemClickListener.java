package unnamed;

import app.location.listener.ChildChangeListener;
import app.model.feedback.Feedback;
import app.report.ui.comments.CommentViewHolder;

import android.view.View;

/**
 * Click handler for a comment row; 0 reports the item as added, 1 as removed, at the given
 * position.
 */
public final class ReportItemClickListener implements View.OnClickListener {
    public final int which;
    public final int position;
    public final Object holder;
    public final Object item;

    @Override
    public final void onClick(View view) {
        int i = this.which;
        if (i != 0) {
            if (i == 1) {
                ChildChangeListener listener = ((CommentViewHolder) this.holder).listener;
                // No listener means the click does nothing; other codes throw.
                if (listener != null) {
                    listener.onChildRemoved((Feedback) this.item, this.position);
                    return;
                }
                return;
            }
            throw null;
        }
        ChildChangeListener listener2 = ((CommentViewHolder) this.holder).listener;
        if (listener2 != null) {
            listener2.onChildAdded((Feedback) this.item, this.position);
        }
    }

    public ReportItemClickListener(int i, int i2, Object obj, Object obj2) {
        this.which = i;
        this.position = i2;
        this.holder = obj;
        this.item = obj2;
    }
}
