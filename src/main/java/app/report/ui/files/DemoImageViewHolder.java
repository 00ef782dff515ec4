package app.report.ui.files;

import android.view.View;

import app.base.BaseViewHolder;
import app.location.listener.ItemChangeListener;
import app.upload.model.DemoFile;

import kotlin.jvm.internal.Intrinsics;

/**
 * Image row holder. imageFailed is changed by ImageLoadListener and read by DetailsClickListener.
 */
public final class DemoImageViewHolder extends BaseViewHolder<DemoFile> {
    public final boolean editable;
    public boolean imageFailed;
    public final ItemChangeListener listener;

    public DemoImageViewHolder(View view, boolean z, ItemChangeListener itemChangeListener) {
        super(view);
        // Null arguments fail at once, with the parameter names "itemView" and
        // "demoFileLoadListener".
        if (view == null) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "itemView");
                throw null;
            }
            throw null;
        } else if (itemChangeListener != null) {
            this.editable = z;
            this.listener = itemChangeListener;
        } else {
            Intrinsics.checkNotNullParameter(itemChangeListener, "demoFileLoadListener");
            throw null;
        }
    }

    /**
     * Static setter used by the load callback to reset the failure flag.
     */
    public static final void setImageFailed(DemoImageViewHolder demoImageViewHolder, boolean z) {
        demoImageViewHolder.imageFailed = z;
    }
}
