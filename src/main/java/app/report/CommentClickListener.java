/*
 * Forwards a click on a comment row to the view holder's ChildChangeListener. Code 0 calls
 * onChildAdded and code 1 calls onChildRemoved, each with the item and position captured at
 * construction. When the holder has no listener the click does nothing, and any other code throws
 * on click.
 */
package app.report;

import app.location.listener.ChildChangeListener;
import app.model.feedback.Feedback;
import app.report.ui.comments.CommentViewHolder;

import android.view.View;

public final class CommentClickListener implements View.OnClickListener {
    public final int which;
    /**
     * This is the adapter position at the time the listener was created; it is not read again at
     * click time.
     */
    public final int position;
    public final CommentViewHolder holder;
    public final Feedback item;

    @Override
    public final void onClick(View view) {
        int i = this.which;
        if (i != 0) {
            if (i == 1) {
                ChildChangeListener listener = this.holder.listener;
                if (listener != null) {
                    listener.onChildRemoved(this.item, this.position);
                    return;
                }
                return;
            }
            throw null;
        }
        ChildChangeListener listener = this.holder.listener;
        if (listener != null) {
            listener.onChildAdded(this.item, this.position);
        }
    }

    public CommentClickListener(int which, int position, CommentViewHolder holder, Feedback item) {
        this.which = which;
        this.position = position;
        this.holder = holder;
        this.item = item;
    }
}
