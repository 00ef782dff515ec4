/*
 * Holds a comment row's view, passed up to BaseViewHolder, together with the ChildChangeListener
 * that CommentAdapter supplies when it creates the holder.
 */
package app.report.ui.comments;

import app.base.BaseViewHolder;
import app.location.listener.ChildChangeListener;
import app.model.feedback.Feedback;

import android.view.View;

public final class CommentViewHolder extends BaseViewHolder<Feedback> {
    public final ChildChangeListener listener;


    public CommentViewHolder(final View itemView, final ChildChangeListener listener) {
        super(itemView);
        this.listener = listener;
    }
}
