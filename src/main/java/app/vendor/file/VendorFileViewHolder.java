package app.vendor.file;

import android.view.View;

import app.base.BaseViewHolder;
import app.upload.model.VendorFile;

import kotlin.jvm.internal.Intrinsics;

/**
 * View holder for the vendor file layout
 */
public final class VendorFileViewHolder extends BaseViewHolder<VendorFile> {
    /**
     * A null itemView throws through Intrinsics after the superclass constructor has run.
     */
    public VendorFileViewHolder(View itemView) {
        super(itemView);
        if (itemView == null) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            throw null;
        }
    }
}
