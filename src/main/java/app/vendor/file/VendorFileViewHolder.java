package app.vendor.file;

import android.view.View;

import app.base.BaseViewHolder;
import app.upload.model.VendorFile;

import m.p.c.h;

/**
 * View holder for the vendor file layout
 */
public final class VendorFileViewHolder extends BaseViewHolder<VendorFile> {
    /**
     * A null itemView throws through h.a after the superclass constructor has run.
     */
    public VendorFileViewHolder(View itemView) {
        super(itemView);
        if (itemView == null) {
            h.a("itemView");
            throw null;
        }
    }
}
