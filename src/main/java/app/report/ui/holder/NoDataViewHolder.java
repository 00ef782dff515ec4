package app.report.ui.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ViewIds;
import app.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Row shown when a list has nothing to display; the message text is supplied by the caller.
 */
public final class NoDataViewHolder extends BaseViewHolder<Object> {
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

    public final void setEmptyText(String str) {
        // Null text is rejected with the "text" parameter name; an empty string is allowed and
        // simply clears the label.
        if (str != null) {
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.itemView.findViewById(ViewIds.noDataTextView);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "itemView.noDataTextView");
            appCompatTextView.setText(str);
            return;
        }
        Intrinsics.checkNotNullParameter(str, "text");
        throw null;
    }
}
