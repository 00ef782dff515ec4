/*
 * Row holder for one file image that keeps the editable flag, the shared item listener and whether
 * the image failed to load. ImageLoadListener writes imageFailed, directly or through
 * setImageFailed. DetailsClickListener reads it at click time and passes it to the listener with
 * the file.
 */
package app.report.ui.files;

import android.view.View;

import app.base.BaseViewHolder;
import app.location.listener.ItemChangeListener;
import app.upload.model.DemoFile;

import kotlin.jvm.internal.Intrinsics;

public final class DemoImageViewHolder extends BaseViewHolder<DemoFile> {
    public final boolean editable;
    public boolean imageFailed;
    public final ItemChangeListener listener;

    public DemoImageViewHolder(View itemView, boolean editable, ItemChangeListener listener) {
        super(itemView);
        if (itemView == null) {
            if (itemView == null) {
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                throw null;
            }
            throw null;
        } else if (listener != null) {
            this.editable = editable;
            this.listener = listener;
        } else {
            Intrinsics.checkNotNullParameter(listener, "demoFileLoadListener");
            throw null;
        }
    }

    public static final void setImageFailed(DemoImageViewHolder holder, boolean imageFailed) {
        holder.imageFailed = imageFailed;
    }
}
