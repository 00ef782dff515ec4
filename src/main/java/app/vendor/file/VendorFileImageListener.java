package app.vendor.file;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;

import a.d.a.o.n.r;
import a.d.a.s.e;
import a.d.a.s.j.h;
import app.location.util.LocationDefaults;
import app.ui.ids.ViewIds;

/**
 * Image request callbacks for a vendor file item: hide the loading progress and show the loaded image
 */
public final class VendorFileImageListener implements e {

    public final VendorFileViewHolder holder;

    public VendorFileImageListener(VendorFileViewHolder holder) {
        this.holder = holder;
    }

    /**
     * On success the progress bar is hidden and the image is set here by hand; returning true
     * means the target does not also set it.
     */
    @Override
    public boolean a(
        Object resource,
        Object model,
        h target,
        a.d.a.o.a_2 dataSource,
        boolean isFirstResource) {

        Drawable drawable = (Drawable) resource;
        ((ContentLoadingProgressBar) holder.itemView
            .findViewById(ViewIds.imageLoadingProgressBar)).a();
        ((AppCompatImageView) holder.itemView
            .findViewById(ViewIds.vendorFileImageView))
            .setImageDrawable(drawable);
        return true;
    }

    /**
     * On failure only the progress bar is hidden, leaving the placeholder; true marks the failure
     * as handled.
     */
    @Override
    public boolean a(r exception, Object model, h target, boolean isFirstResource) {
        LocationDefaults.isEnabled();
        ((ContentLoadingProgressBar) holder.itemView
            .findViewById(ViewIds.imageLoadingProgressBar)).a();
        return true;
    }
}
