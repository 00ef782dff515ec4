/*
 * Feeds a RecyclerView with demo files, showing a file card, a loading row or a no-data row. Both
 * getItemViewType and getItemCount read isLoading, so while loading the list collapses to a single
 * loading row, and setLoading changes the flag and redraws. Each file card chooses its preview
 * from the lower-cased extension: JPEG and PNG files are loaded through Glide, PDFs get a PDF icon
 * and anything else gets a generic file icon, with the button label switched to match. The
 * view/download button and the delete button pass the holder and file to their click listeners.
 */
package app.report.ui.files;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;
import app.base.BaseViewHolder;
import app.location.listener.ItemChangeListener;
import app.upload.model.DemoFile;
import app.report.ui.holder.LoadingViewHolder;
import app.report.ui.holder.NoDataViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.solnotor.rddemos.R;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DemoReportFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callers replace or change this list and must notify the adapter afterwards; only a
     * setLoading call redraws the list.
     */
    public ArrayList<DemoFile> demoFiles;
    /**
     * The view type ids 210, 211 and 212 only need to be distinct within this adapter.
     */
    public final int fileViewType;
    public final Context context;
    public final int noDataViewType;
    /**
     * Passed to every file holder built in onCreateViewHolder and not used directly by the
     * adapter.
     */
    public final ItemChangeListener demoFileLoadListener;
    public final boolean isEditable;
    public final int loadingViewType;
    /**
     * setLoading writes this flag and then calls notifyDataSetChanged; writing the field directly
     * skips that redraw.
     */
    public boolean isLoading;


    public DemoReportFileAdapter(final Context context, final boolean isEditable,
                                 final ItemChangeListener demoFileLoadListener) {
        this.context = context;
        this.isEditable = isEditable;
        this.demoFileLoadListener = demoFileLoadListener;
        fileViewType = 210;
        loadingViewType = 211;
        noDataViewType = 212;
        demoFiles = new ArrayList();
    }

    @Override
    public int getItemCount() {
        // An empty list or loading reports one item so the loading or no-data row has a slot;
        // otherwise the count is the list size.
        return this.isLoading || this.demoFiles.isEmpty() ? 1 : this.demoFiles.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // All three layouts are inflated on every call, unattached but using parent's layout
        // params, and only the one matching viewType is kept.
        final View filesView = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_demo_report_file, parent, false);

        final View listLoadingView = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_list_loading, parent, false);

        final View noDataView = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_no_data, parent, false);

        BaseViewHolder viewHolder = null;

        if (viewType == fileViewType) {
            Intrinsics.checkNotNullExpressionValue(filesView, "filesView");

            // onBindViewHolder later reads the holder's editable field, not this adapter's
            // isEditable.
            viewHolder = new DemoImageViewHolder(filesView, isEditable, demoFileLoadListener);

        } else if (viewType == loadingViewType) {
            Intrinsics.checkNotNullExpressionValue(listLoadingView, "listLoadingView");

            viewHolder = new LoadingViewHolder(listLoadingView);

        } else if (viewType == noDataViewType) {
            Intrinsics.checkNotNullExpressionValue(noDataView, "noDataView");

            viewHolder = new NoDataViewHolder(noDataView);
        } else {
            // Any unrecognised viewType falls back to a no-data holder, so a holder is always
            // assigned.
            Intrinsics.checkNotNullExpressionValue(noDataView, "noDataView");

            viewHolder = new NoDataViewHolder(noDataView);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder.getItemViewType() == fileViewType) {
            final DemoImageViewHolder imageHolder = (DemoImageViewHolder) holder;
            // The index is in range: the file type is only reported when isLoading is false and
            // demoFiles is non-empty, and getItemCount then equals demoFiles.size().
            final DemoFile demoFile = demoFiles.get(position);
            final String extension;

            View itemView = imageHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            final LinearLayoutCompat editableLayout = itemView.findViewById(ViewIds.editableLayout);
            Intrinsics.checkNotNullExpressionValue(editableLayout, "itemView.editableLayout");
            // INVISIBLE hides the edit strip but keeps its space in the layout, whereas the
            // comment adapter uses GONE.
            editableLayout.setVisibility(imageHolder.editable ? View.VISIBLE : View.INVISIBLE);

            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            final TextView detailsUpdatedDateTextView = itemView.findViewById(ViewIds.detailsUpdatedDateTextView);
            Intrinsics.checkNotNullExpressionValue(detailsUpdatedDateTextView, "itemView.detailsUpdatedDateTextView");

            // The name is set on every bind, so a recycled row does not keep the previous file's
            // text.
            detailsUpdatedDateTextView.setText(demoFile.name);

            // The progress bar is shown on every bind before the preview type is chosen; the PDF
            // branch and the generic branch hide it again straight away.
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            ((ContentLoadingProgressBar) itemView.findViewById(ViewIds.imageLoadingProgressBar)).show();


            // Locale.ROOT makes the lower-casing the same whatever the device locale is. The value
            // is compared with its leading dot, so a bare "png" would not match any case and would
            // get the generic file icon.
            extension = demoFile.getExtension().toLowerCase(Locale.ROOT);

            // Extension matching ignores case, so ".JPG" is previewed as an image too.
            if (extension.equals(".jpg") || extension.equals(".jpeg") || extension.equals(".png")) {
                // The placeholder shows until the load finishes, the result fades in with a
                // cross-fade, and centerCrop fills the image view, cropping any overflow.
                final RequestBuilder<Drawable> builder =
                        Glide.with(imageHolder.getContext())
                                .load(demoFile.getUri())
                                .placeholder(R.drawable.image_placeholder)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .centerCrop();

                // listener() drops any previously set listeners, so only this one is notified; a
                // recycled row is not notified by an earlier bind.
                builder.listener(new ImageLoadListener(imageHolder));

                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                final AppCompatImageView detailsFileImageView = itemView.findViewById(ViewIds.detailsFileImageView);

                // into() starts the load, and Glide first clears any earlier request on the same
                // image view, so a recycled row does not receive the previous file's image.
                builder.into(detailsFileImageView);

                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                final AppCompatButton detailsViewOrDownloadButton =
                        itemView.findViewById(ViewIds.detailsViewOrDownloadButton);
                Intrinsics.checkNotNullExpressionValue(detailsViewOrDownloadButton, "itemView.detailsViewOrDownloadButton");

                // Image files get the full-screen label; both other branches use the download
                // label.
                detailsViewOrDownloadButton.setText(imageHolder.getContext().getString(R.string.view_image_on_fullscreen));


            } else {
                if (extension.equals(".pdf")) {
                    // Marks a file that gets a fixed icon instead of a Glide-loaded preview.
                    imageHolder.imageFailed = true;

                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    final ContentLoadingProgressBar imageLoadingProgressBar =
                            itemView.findViewById(ViewIds.imageLoadingProgressBar);

                    // Hidden at once because no Glide load runs for this row.
                    imageLoadingProgressBar.hide();

                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    final AppCompatImageView detailsFileImageView = itemView.findViewById(ViewIds.detailsFileImageView);

                    // ContextCompat.getDrawable resolves the PDF icon for the holder's context and
                    // theme.
                    detailsFileImageView.setImageDrawable(ContextCompat.getDrawable(imageHolder.getContext(), R.drawable.ic_pdf));

                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    final AppCompatButton detailsViewOrDownloadButton =
                            itemView.findViewById(ViewIds.detailsViewOrDownloadButton);
                    Intrinsics.checkNotNullExpressionValue(detailsViewOrDownloadButton, "itemView.detailsViewOrDownloadButton");

                    detailsViewOrDownloadButton.setText(imageHolder.getContext().getString(R.string.download_this_file));

                } else {
                    // Any other extension, for example ".docx" or ".gif", ends up here with the
                    // generic file icon.
                    imageHolder.imageFailed = true;

                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    final ContentLoadingProgressBar imageLoadingProgressBar =
                            itemView.findViewById(ViewIds.imageLoadingProgressBar);

                    imageLoadingProgressBar.hide();

                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    final AppCompatImageView detailsFileImageView = itemView.findViewById(ViewIds.detailsFileImageView);

                    detailsFileImageView.setImageDrawable(ContextCompat.getDrawable(imageHolder.getContext(), R.drawable.ic_file));

                    Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                    final AppCompatButton detailsViewOrDownloadButton =
                            itemView.findViewById(ViewIds.detailsViewOrDownloadButton);
                    Intrinsics.checkNotNullExpressionValue(detailsViewOrDownloadButton, "itemView.detailsViewOrDownloadButton");

                    detailsViewOrDownloadButton.setText(imageHolder.getContext().getString(R.string.download_this_file));
                }
            }

            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // Set after the branches, so every file type gets a view/download handler carrying
            // this holder and file.
            itemView.findViewById(ViewIds.detailsViewOrDownloadButton)
                    .setOnClickListener(new DetailsClickListener(imageHolder, demoFile));

            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // The delete handler also captures this bind's position along with the holder and
            // file.
            itemView.findViewById(ViewIds.fileDeleteImageButton)
                    .setOnClickListener(new ItemPositionClickListener(imageHolder, demoFile, position));

        } else if (holder.getItemViewType() == loadingViewType) {

            final LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // The loading row takes the flag's value at bind time.
            loadingViewHolder.setLoading(isLoading);

        } else if (holder.getItemViewType() == noDataViewType) {

            final NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;
            // The no-data row is given the file-specific empty text on every bind.
            noDataViewHolder.setEmptyText(context.getString(R.string.there_is_no_file_image));
        }
    }

    /**
     * Shows or hides the loading row and redraws the list.
     */
    public final void setLoading(final boolean loading) {
        isLoading = loading;
        // A full refresh is used because the flag changes both getItemCount and the view type of
        // every row at once; for example, with five files, going from loading to loaded turns one
        // loading row into five file rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(final int position) {
        // Loading wins over everything: while isLoading is true the one row is the loading row,
        // even with files listed.
        return isLoading ? loadingViewType : demoFiles.isEmpty() ? noDataViewType : fileViewType;

    }
}
