/*
 * Forwards a click on a vendor-file row to the holder's IndexedConsumer. Code 0 calls accept with
 * the index argument 1 and code 1 with 2, so one consumer can tell the two clickable views apart.
 * A missing consumer makes the click do nothing, and any other code throws on click.
 */
package app.vendor.file;

import app.location.listener.IndexedConsumer;
import app.upload.model.VendorFile;
import app.vendor.file.VendorFileViewHolder;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final int which;
    public final VendorFileViewHolder holder;
    public final VendorFile item;

    @Override
    public final void onClick(View view) {
        int i = this.which;
        if (i != 0) {
            if (i == 1) {
                IndexedConsumer<VendorFile> consumer = this.holder.binder;
                if (consumer != null) {
                    // The second argument is a fixed action tag set by the code, not the item's
                    // list position.
                    consumer.accept(this.item, 2);
                    return;
                }
                return;
            }
            throw null;
        }
        IndexedConsumer<VendorFile> consumer = this.holder.binder;
        if (consumer != null) {
            consumer.accept(this.item, 1);
        }
    }

    public SelectionClickListener(int which, VendorFileViewHolder holder, VendorFile item) {
        this.which = which;
        this.holder = holder;
        this.item = item;
    }
}
