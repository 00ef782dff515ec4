/*
 * Glide request listener for one vendor file row that hides the row's loading progress bar when
 * the image request finishes, whether it loads or fails.
 */
package app.vendor.file;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.ui.ids.ViewIds;

/**
 * Image request callbacks for a vendor file item: hide the loading progress and show the loaded image
 */
public final class VendorFileImageListener implements RequestListener<Drawable> {

    public final VendorFileViewHolder holder;

    public VendorFileImageListener(VendorFileViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(
        Drawable drawable,
        Object model,
        Target<Drawable> target,
        DataSource dataSource,
        boolean isFirstResource) {

        ((ContentLoadingProgressBar) holder.itemView
            .findViewById(ViewIds.imageLoadingProgressBar)).hide();
        ((AppCompatImageView) holder.itemView
            .findViewById(ViewIds.vendorFileImageView))
            .setImageDrawable(drawable);
        // Returning true tells Glide the event is handled, so the target is not given the
        // drawable; that is why the image view is set directly above.
        return true;
    }

    @Override
    public boolean onLoadFailed(GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
        ((ContentLoadingProgressBar) holder.itemView
            .findViewById(ViewIds.imageLoadingProgressBar)).hide();
        // Returning true also skips the target's failure handling, so the view keeps the
        // placeholder it showed while loading.
        return true;
    }
}
