/*
 * Shows a fixed list of vendor files as one row per file plus a trailing status row that reads
 * either no-files or end-of-list. Image files (.jpg, .jpeg, .png) load through Glide, with
 * VendorFileImageListener hiding the row's progress bar once the request finishes; PDFs and other
 * files get a static icon and hide the progress bar right away. Each file row gives its show
 * button a SelectionClickListener numbered 0 and its download button one numbered 1, and its
 * holder carries the item listener as binder. Row count and view type are both derived from
 * vendorFiles.size().
 */
package app.vendor.file;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.solnotor.rddemos.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;


import app.base.BaseViewHolder;
import app.list.loading.StatusViewHolder;
import app.location.listener.IndexedConsumer;
import app.ui.ids.ViewIds;
import app.utils.AppUtils;
import app.upload.model.VendorFile;

/**
 * Adapter that displays vendor files followed by an end item
 */
public final class VendorFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final IndexedConsumer<VendorFile> listener;

    /**
     * The list passed to the constructor, kept by reference rather than copied; this adapter never
     * adds or removes items itself.
     */
    public final ArrayList<VendorFile> vendorFiles;

    public final int endViewType;

    public final Context context;

    public final int vendorFileViewType;

    /**
     * Constructor
     *
     * @param listener    the listener which will be called when the a list item selected.
     */
    public VendorFileAdapter(
        Context context,
        IndexedConsumer<VendorFile> listener,
        ArrayList<VendorFile> vendorFileList) {

        this.context = context;
        this.listener = listener;
        this.vendorFiles = vendorFileList;
        // The two type ids only need to differ; getItemViewType returns them, and both create and
        // bind switch on them.
        vendorFileViewType = 2220;
        endViewType = 2221;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // A null holder throws the Intrinsics null-parameter exception before any binding.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        if (holder.getItemViewType() == vendorFileViewType) {
            // position is below vendorFiles.size() here, because getItemViewType maps only that
            // last position to the end row.
            final VendorFile vendorFile = this.vendorFiles.get(position);
            VendorFileViewHolder vendorFileViewHolder = (VendorFileViewHolder) holder;
            final boolean isImage;
            // Matches are exact and case-sensitive on the extension including the dot, so ".JPG"
            // or "jpg" falls through to the generic file icon.
            isImage = Intrinsics.areEqual(vendorFile.getExtension(), ".jpg") ||
                Intrinsics.areEqual(vendorFile.getExtension(), ".jpeg") ||
                Intrinsics.areEqual(vendorFile.getExtension(), ".png");
            if (isImage) {
                RequestBuilder<Drawable> glideRequest =
                    Glide.with(vendorFileViewHolder.itemView.getContext()).load(vendorFile.getUri())
                            .placeholder(R.drawable.image_placeholder)
                    .transition(DrawableTransitionOptions.withCrossFade()).centerCrop();
                // listener() replaces the listener list, so a request carries just this holder's
                // listener, not listeners added earlier.
                glideRequest = glideRequest.listener(new VendorFileImageListener(vendorFileViewHolder));
                // The non-null check is on the Target that into() returns; the listener above, not
                // that target, puts the drawable on the view.
                Intrinsics.checkNotNullExpressionValue(glideRequest
                    .into((AppCompatImageView) vendorFileViewHolder.itemView
                        .findViewById(ViewIds.vendorFileImageView)),
                    "Glide.with(itemView.cont…View.vendorFileImageView)");
            } else {
                // Static icons need no loading, so the progress bar is hidden before the icon is
                // set.
                if (Intrinsics.areEqual(vendorFile.getExtension(), ".pdf")) {
                    ((ContentLoadingProgressBar) vendorFileViewHolder.itemView
                        .findViewById(ViewIds.imageLoadingProgressBar)).hide();
                    ((AppCompatImageView) vendorFileViewHolder.itemView
                        .findViewById(ViewIds.vendorFileImageView))
                        .setImageDrawable(AppUtils.getDrawableCompat(vendorFileViewHolder.itemView.getContext(), R.drawable.ic_pdf));
                } else {
                    ((ContentLoadingProgressBar) vendorFileViewHolder.itemView
                        .findViewById(ViewIds.imageLoadingProgressBar)).hide();
                    ((AppCompatImageView) vendorFileViewHolder.itemView
                        .findViewById(ViewIds.vendorFileImageView))
                        .setImageDrawable(AppUtils.getDrawableCompat(vendorFileViewHolder.itemView.getContext(), R.drawable.ic_file));
                }
            }
            TextView vendorFileUpdatedDateTextView = (AppCompatTextView) vendorFileViewHolder.itemView
                .findViewById(ViewIds.vendorFileUpdatedDateTextView);
            Intrinsics.checkNotNullExpressionValue(vendorFileUpdatedDateTextView, "itemView.vendorFileUpdatedDateTextView");
            // This text view shows the file name.
            vendorFileUpdatedDateTextView.setText(vendorFile.name);
            ((AppCompatButton) vendorFileViewHolder.itemView
                .findViewById(ViewIds.vendorFileShowButton)).setOnClickListener(
                new SelectionClickListener(0, vendorFileViewHolder, vendorFile));
            ((AppCompatButton) vendorFileViewHolder.itemView
                .findViewById(ViewIds.vendorFileDownloadButton)).setOnClickListener(
                new SelectionClickListener(1, vendorFileViewHolder, vendorFile));
        } else if (holder.getItemViewType() == endViewType) {
            ((StatusViewHolder) holder).showStatus(
                vendorFiles.isEmpty() ?
                    context.getString(R.string.no_file_available) :
                    context.getString(R.string.reached_the_end));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        final BaseViewHolder baseViewHolder;
        // Both layouts are inflated on each call and only the one matching viewType is used; any
        // type other than vendorFileViewType gets the status holder.
        View vendorFileView = LayoutInflater.from(context).inflate(
            R.layout.layout_item_vendor_file, parent, false);
        View endHolderView = LayoutInflater.from(context).inflate(
            R.layout.layout_item_end, parent, false);
        if (viewType == vendorFileViewType) {
            Intrinsics.checkNotNullExpressionValue(vendorFileView, "vendorFileView");
            baseViewHolder = new VendorFileViewHolder(vendorFileView);
            baseViewHolder.binder = this.listener;
        } else {
            Intrinsics.checkNotNullExpressionValue(endHolderView, "endHolderView");
            baseViewHolder = new StatusViewHolder(endHolderView);
        }
        return baseViewHolder;
    }

    @Override
    public int getItemCount() {
        // One row per file plus the end row, or only the end row when the list is empty; e.g. 2
        // files give 3 items.
        return !vendorFiles.isEmpty() ? vendorFiles.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position vendorFiles.size() is the end row; e.g. with 2 files, positions 0 and 1
        // are files and 2 is the end row.
        return position == vendorFiles.size() ? endViewType : vendorFileViewType;
    }
}
