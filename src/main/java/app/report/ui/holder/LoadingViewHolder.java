/*
 * Row holder whose only job is a list loading spinner, which setLoading shows or hides.
 */
package app.report.ui.holder;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import app.ui.ids.ViewIds;
import app.base.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingViewHolder extends BaseViewHolder<Object> {
    /**
     * A null view fails with an exception naming itemView.
     */
    public LoadingViewHolder(View view) {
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
     * ContentLoadingProgressBar may wait before showing and stay up for a short minimum time, so a
     * quick show followed by hide can end with no visible flash.
     */
    public final void setLoading(boolean loading) {
        if (loading) {
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            ((ContentLoadingProgressBar) this.itemView.findViewById(ViewIds.listLoading)).show();
        } else {
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            ((ContentLoadingProgressBar) this.itemView.findViewById(ViewIds.listLoading)).hide();
        }
    }
}
