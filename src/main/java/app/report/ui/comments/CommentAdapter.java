/*
 * Feeds a RecyclerView with feedback comments, showing one of three row kinds: a comment card, a
 * loading row or a no-data row. getItemViewType picks the kind from isLoading and comments,
 * onCreateViewHolder builds the matching holder for that kind, and onBindViewHolder fills it in.
 * The comments list and isLoading are public fields changed from outside, and this class never
 * calls a notify method itself, so the caller must notify the adapter after changing them. Comment
 * cards hand edit and delete clicks to CommentClickListener, and each comment holder carries
 * actionListener.
 */
package app.report.ui.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;
import app.base.BaseViewHolder;
import app.location.listener.ChildChangeListener;
import app.model.feedback.Feedback;
import app.report.ui.holder.LoadingViewHolder;
import app.report.ui.holder.NoDataViewHolder;

import com.solnotor.rddemos.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.report.CommentClickListener;

public final class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The view type ids 110, 111 and 112 are only compared with each other, never used as indexes,
     * so they only need to be distinct within this adapter.
     */
    public final int commentViewType;
    public final int noDataViewType;
    public final int loadingViewType;

    public final Context context;
    /**
     * When true, getItemViewType returns the loading type for every position, but getItemCount
     * does not read this flag: with three comments loaded there are three loading rows, and with
     * none there is one.
     */
    public boolean isLoading;
    /**
     * When this list is non-empty and isLoading is false, each position indexes straight into it.
     */
    public ArrayList<Feedback> comments;
    public final boolean isEditable;

    public final ChildChangeListener actionListener;

    public CommentAdapter(final Context context, final ChildChangeListener actionListener, final boolean isEditable) {
        super();
        this.context = context;
        this.actionListener = actionListener;
        this.isEditable = isEditable;
        commentViewType = 110;
        loadingViewType = 111;
        noDataViewType = 112;

        comments = new ArrayList();
    }

    @Override
    public int getItemCount() {
        // An empty list still counts as one row, so the no-data or loading row at position 0 has a
        // slot; for example, 0 comments gives 1 and 4 comments gives 4.
        return this.comments.isEmpty() ? 1 : this.comments.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // All three layouts are inflated on every call, unattached (false) but with layout params
        // taken from parent, and only the one matching viewType is kept.
        final View feedbackView = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_feedback, parent, false);

        final View listLoadingView = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_list_loading, parent, false);

        final View noDataView = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_no_data, parent, false);

        BaseViewHolder viewHolder = null;

        if (viewType == commentViewType) {
            // The check throws an exception naming the expression if inflation gave null, before
            // the view reaches a holder.
            Intrinsics.checkNotNullExpressionValue(feedbackView, "feedbackView");

            viewHolder = new CommentViewHolder(feedbackView, this.actionListener);

        } else if (viewType == loadingViewType) {
            Intrinsics.checkNotNullExpressionValue(listLoadingView, "listLoadingView");

            viewHolder = new LoadingViewHolder(listLoadingView);

        } else if (viewType == noDataViewType) {
            Intrinsics.checkNotNullExpressionValue(noDataView, "noDataView");

            viewHolder = new NoDataViewHolder(noDataView);
        } else {
            // Any unrecognised viewType falls back to a no-data holder, so every branch assigns a
            // holder.
            Intrinsics.checkNotNullExpressionValue(noDataView, "noDataView");

            viewHolder = new NoDataViewHolder(noDataView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Dispatch uses the holder's own view type, so each cast below matches the holder that
        // onCreateViewHolder built for that type.
        if (holder.getItemViewType() == commentViewType) {

            final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // The index is in range: the comment type is only reported when isLoading is false and
            // comments is non-empty, and then getItemCount equals comments.size().
            final Feedback feedback = comments.get(position);

            View itemView = commentViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            final LinearLayoutCompat editableLayout = itemView.findViewById(ViewIds.editableLayout);
            // Each lookup-and-check pair throws if the inflated layout has no view with that id.
            Intrinsics.checkNotNullExpressionValue(editableLayout, "itemView.editableLayout");
            // GONE removes the edit and delete strip from the layout entirely when editing is off,
            // so it takes no space.
            editableLayout.setVisibility(isEditable ? View.VISIBLE : View.GONE);


            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            final TextView commentTextView = itemView.findViewById(ViewIds.commentTextView);
            Intrinsics.checkNotNullExpressionValue(commentTextView, "itemView.commentTextView");

            // A null field shows the blank_data string instead, and an empty string is shown as it
            // is; the same rule applies to the business name, contact and email fields below.
            commentTextView.setText(null == feedback.comment
                    ? commentViewHolder.getContext().getString(R.string.blank_data) : feedback.comment);

            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            final TextView businessNameTextView = itemView.findViewById(ViewIds.businessNameTextView);
            Intrinsics.checkNotNullExpressionValue(businessNameTextView, "itemView.businessNameTextView");

            businessNameTextView.setText(null == feedback.businessName
                    ? commentViewHolder.getContext().getString(R.string.blank_data) : feedback.businessName);

            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            final TextView contactTextView = itemView.findViewById(ViewIds.contactTextView);
            Intrinsics.checkNotNullExpressionValue(contactTextView, "itemView.contactTextView");

            contactTextView.setText(null == feedback.contact
                    ? commentViewHolder.getContext().getString(R.string.blank_data) : feedback.contact);

            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            final TextView emailTextView = itemView.findViewById(ViewIds.emailTextView);
            Intrinsics.checkNotNullExpressionValue(emailTextView, "itemView.emailTextView");

            emailTextView.setText(null == feedback.email
                    ? commentViewHolder.getContext().getString(R.string.blank_data) : feedback.email);

            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Both buttons get a CommentClickListener built from this bind's position, holder and
            // feedback, differing only in the first argument: 0 for the edit button and 1 for the
            // delete button.
            itemView.findViewById(ViewIds.fileEditImageButton)
                    .setOnClickListener(new CommentClickListener(0,
                            position, commentViewHolder, feedback));
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            itemView.findViewById(ViewIds.fileDeleteImageButton)
                    .setOnClickListener(new CommentClickListener(1,
                            position, commentViewHolder, feedback));


        } else if (holder.getItemViewType() == loadingViewType) {

            final LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The loading row takes the flag's value at bind time.
            loadingViewHolder.setLoading(isLoading);

        } else if (holder.getItemViewType() == noDataViewType) {
            final NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;
            // The no-data row is given the comment-specific empty text on every bind.
            noDataViewHolder.setEmptyText(context.getString(R.string.there_is_no_comment));
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Loading is checked before emptiness; for example, isLoading false with an empty list
        // gives noDataViewType for position 0.
        return isLoading ? loadingViewType : comments.isEmpty() ? noDataViewType : commentViewType;
    }
}
