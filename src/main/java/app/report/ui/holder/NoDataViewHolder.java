/*
 * Row holder for an empty list that displays a message the caller chooses through setEmptyText.
 */
package app.report.ui.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ViewIds;
import app.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class NoDataViewHolder extends BaseViewHolder<Object> {
    /**
     * A null view fails with an exception naming itemView.
     */
    public NoDataViewHolder(View view) {
        super(view);
        if (view == null) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "itemView");
                throw null;
            }
            throw null;
        }
    }

    /**
     * Sets the message on every call, so a reused holder shows the latest text; a null text fails
     * with an exception naming the parameter.
     */
    public final void setEmptyText(String text) {
        if (text != null) {
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            AppCompatTextView noDataTextView = (AppCompatTextView) this.itemView.findViewById(ViewIds.noDataTextView);
            Intrinsics.checkNotNullExpressionValue(noDataTextView, "itemView.noDataTextView");
            noDataTextView.setText(text);
            return;
        }
        Intrinsics.checkNotNullParameter(text, "text");
        throw null;
    }
}
