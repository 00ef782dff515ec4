/*
 * Glide listener that finishes one image row's load. Both outcomes hide the row's loading spinner
 * and record in the holder whether the image failed, which later clicks read. On failure, the
 * details button text changes to the download-this-image string. On success, this listener puts
 * the drawable into the row's image view itself.
 */
package app.report.ui.files;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;

import app.ui.ids.ViewIds;
import app.location.util.LocationDefaults;

import com.solnotor.rddemos.R;

import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final DemoImageViewHolder holder;

    public ImageLoadListener(DemoImageViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        this.holder.imageFailed = true;
        Intrinsics.checkNotNullExpressionValue(this.holder.itemView, "itemView");
        ((ContentLoadingProgressBar) this.holder.itemView.findViewById(ViewIds.imageLoadingProgressBar)).hide();
        Intrinsics.checkNotNullExpressionValue(this.holder.itemView, "itemView");
        AppCompatButton detailsViewOrDownloadButton = this.holder.itemView.findViewById(ViewIds.detailsViewOrDownloadButton);
        Intrinsics.checkNotNullExpressionValue(detailsViewOrDownloadButton, "itemView.detailsViewOrDownloadButton");
        detailsViewOrDownloadButton.setText(this.holder.getContext().getString(R.string.download_this_image));
        LocationDefaults.isEnabled();
        // Returning true tells Glide the failure is handled here, so the target's own failure
        // handling is not run.
        return true;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        DemoImageViewHolder.setImageFailed(this.holder, false);
        Intrinsics.checkNotNullExpressionValue(this.holder.itemView, "itemView");
        ((ContentLoadingProgressBar) this.holder.itemView.findViewById(ViewIds.imageLoadingProgressBar)).hide();
        Intrinsics.checkNotNullExpressionValue(this.holder.itemView, "itemView");
        ((AppCompatImageView) this.holder.itemView.findViewById(ViewIds.detailsFileImageView)).setImageDrawable(resource);
        // Returning true stops Glide from setting the image on the target, which is why the
        // drawable is set by hand above.
        return true;
    }
}
