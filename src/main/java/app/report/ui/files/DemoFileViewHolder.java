/*
 * Row for one file group. Its own DemoReportFileAdapter shows the group's files in a nested
 * vertical list, and a chooser area shows which local files have been picked. The constructor
 * builds the nested list in its loading state. bindFiles later fills that list, sets the title and
 * wires two buttons that report back with the row position through the shared ItemChangeListener.
 * updateChosenFiles is the one place that sets the chooser text, colour, weight and close-button
 * visibility, and both bindFiles and the close button call it with an empty list to reset the row.
 */
package app.report.ui.files;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;
import app.base.BaseViewHolder;
import app.location.listener.ItemChangeListener;
import app.upload.model.DemoFile;

import com.solnotor.rddemos.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class DemoFileViewHolder extends BaseViewHolder<Object> {
    /**
     * Nested adapter for this row's files; the parent adapter also reaches it directly to stop
     * loading on error.
     */
    public final DemoReportFileAdapter fileAdapter;
    /**
     * Shared with the nested adapter, so events from the files and from this row's buttons all go
     * to one receiver.
     */
    public final ItemChangeListener listener;

    /**
     * A null itemView or listener fails with an exception naming the parameter; the nested adapter
     * gets the same editable flag and listener as this row.
     */
    public DemoFileViewHolder(View itemView, boolean editable, boolean showUpload, ItemChangeListener listener) {
        super(itemView);
        if (itemView == null) {
            if (itemView == null) {
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                throw null;
            }
            throw null;
        } else if (listener != null) {
            this.listener = listener;
            this.fileAdapter = new DemoReportFileAdapter(getContext(), editable, this.listener);
            LinearLayoutCompat uploadFileLayout = itemView.findViewById(ViewIds.uploadFileLayout);
            Intrinsics.checkNotNullExpressionValue(uploadFileLayout, "itemView.uploadFileLayout");
            // When uploads are not shown, the upload area is set to GONE rather than hidden, so it
            // takes no space in the layout.
            uploadFileLayout.setVisibility(showUpload ? View.VISIBLE : View.GONE);
            // Stays in loading state until bindFiles, or an error bind in the parent adapter,
            // turns it off.
            this.fileAdapter.setLoading(true);
            // Nested scrolling is turned off so the inner list moves with the outer list instead
            // of scrolling on its own, and the next line declares that the list's size does not
            // depend on its contents.
            ViewCompat.setNestedScrollingEnabled(itemView.findViewById(ViewIds.fileList), false);
            ((RecyclerView) itemView.findViewById(ViewIds.fileList)).setHasFixedSize(true);
            // The inner list shows no rows until both a layout manager and the adapter are set.
            RecyclerView fileList = itemView.findViewById(ViewIds.fileList);
            Intrinsics.checkNotNullExpressionValue(fileList, "itemView.fileList");
            fileList.setLayoutManager(new LinearLayoutManager(getContext()));
            fileList = itemView.findViewById(ViewIds.fileList);
            Intrinsics.checkNotNullExpressionValue(fileList, "itemView.fileList");
            fileList.setAdapter(this.fileAdapter);
        } else {
            Intrinsics.checkNotNullParameter(listener, "demoFileLoadListener");
            throw null;
        }
    }

    /**
     * The position is captured by both click listeners, so it identifies this section when the
     * listener is called back.
     */
    public final void bindFiles(ArrayList<DemoFile> demoFiles, String title, final int position) {
        // A null file list or title fails with an exception naming the parameter.
        if (demoFiles == null) {
            if (demoFiles == null) {
                Intrinsics.checkNotNullParameter(demoFiles, "demoFiles");
                throw null;
            }
            throw null;
        } else if (title != null) {
            // The loading state is switched off as the real data arrives.
            this.fileAdapter.setLoading(false);
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            AppCompatTextView fileViewLabelTextView = this.itemView.findViewById(ViewIds.fileViewLabelTextView);
            Intrinsics.checkNotNullExpressionValue(fileViewLabelTextView, "itemView.fileViewLabelTextView");
            fileViewLabelTextView.setText(title);
            // The nested adapter's list is replaced by reference, not copied, and
            // notifyDataSetChanged redraws every inner row.
            this.fileAdapter.demoFiles = demoFiles;
            this.fileAdapter.notifyDataSetChanged();
            // Clears any chosen files left over from an earlier bind of this reused holder.
            updateChosenFiles(new ArrayList<>());
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            // Listeners are set again on each bind so they capture the current position; a
            // recycled holder would otherwise report its old one.
            this.itemView.findViewById(ViewIds.fileViewChoiceButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DemoFileViewHolder.this.listener.onItemRemoved(position);
                }
            });
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            // Closing clears the chosen files, hides the close button and tells the listener which
            // row changed.
            this.itemView.findViewById(ViewIds.fileChoiceCloseButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DemoFileViewHolder.this.updateChosenFiles(new ArrayList());
                    Intrinsics.checkNotNullExpressionValue(DemoFileViewHolder.this.itemView, "itemView");
                    AppCompatImageButton fileChoiceCloseButton = DemoFileViewHolder.this.itemView.findViewById(ViewIds.fileChoiceCloseButton);
                    Intrinsics.checkNotNullExpressionValue(fileChoiceCloseButton, "itemView.fileChoiceCloseButton");
                    fileChoiceCloseButton.setVisibility(View.GONE);
                    DemoFileViewHolder.this.listener.onItemChanged(position);
                }
            });
        } else {
            Intrinsics.checkNotNullParameter(title, "title");
            throw null;
        }
    }

    /**
     * Sets the chooser line from the picked paths. No paths give the grey, regular no-file-chosen
     * text with the close button hidden. One path gives that file's name, and more paths give a
     * count message, both in blue-grey bold with the close button shown. For example,
     * ["/sdcard/a.jpg"] shows "a.jpg", and three paths pass 3 to the files_selected string. A null
     * list fails with an exception naming the parameter.
     */
    public final void updateChosenFiles(ArrayList<String> files) {
        if (files != null) {
            boolean isEmpty = files.isEmpty();
            String chosenFilesNameMessage = "itemView.chosenFilesNameTextView";
            if (isEmpty) {
                Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                AppCompatImageButton fileChoiceCloseButton = this.itemView.findViewById(ViewIds.fileChoiceCloseButton);
                Intrinsics.checkNotNullExpressionValue(fileChoiceCloseButton, "itemView.fileChoiceCloseButton");
                fileChoiceCloseButton.setVisibility(View.GONE);
                Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                AppCompatTextView chosenFilesNameTextView = this.itemView.findViewById(ViewIds.chosenFilesNameTextView);
                Intrinsics.checkNotNullExpressionValue(chosenFilesNameTextView, chosenFilesNameMessage);
                chosenFilesNameTextView.setText(getContext().getString(R.string.no_file_chosen));
                Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                ((AppCompatTextView) this.itemView.findViewById(ViewIds.chosenFilesNameTextView)).setTextColor(ContextCompat.getColor(getContext(), R.color.mdGrey600));
                Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                chosenFilesNameTextView = this.itemView.findViewById(ViewIds.chosenFilesNameTextView);
                Intrinsics.checkNotNullExpressionValue(chosenFilesNameTextView, chosenFilesNameMessage);
                chosenFilesNameTextView.setTypeface(Typeface.DEFAULT);
                // Returns early so the non-empty styling below never overrides the empty state.
                return;
            }
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            AppCompatImageButton fileChoiceCloseButton = this.itemView.findViewById(ViewIds.fileChoiceCloseButton);
            Intrinsics.checkNotNullExpressionValue(fileChoiceCloseButton, "itemView.fileChoiceCloseButton");
            fileChoiceCloseButton.setVisibility(View.VISIBLE);
            if (files.size() == 1) {
                // File.getName keeps only the last path segment; no file is opened.
                String fileName = new File(files.get(0)).getName();
                Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                AppCompatTextView chosenFilesNameTextView = this.itemView.findViewById(ViewIds.chosenFilesNameTextView);
                Intrinsics.checkNotNullExpressionValue(chosenFilesNameTextView, chosenFilesNameMessage);
                chosenFilesNameTextView.setText(fileName);
            } else {
                Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                AppCompatTextView chosenFilesNameTextView = this.itemView.findViewById(ViewIds.chosenFilesNameTextView);
                Intrinsics.checkNotNullExpressionValue(chosenFilesNameTextView, chosenFilesNameMessage);
                chosenFilesNameTextView.setText(getContext().getString(R.string.files_selected, files.size()));
            }
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            ((AppCompatTextView) this.itemView.findViewById(ViewIds.chosenFilesNameTextView)).setTextColor(ContextCompat.getColor(getContext(), R.color.mdBlueGrey800));
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            AppCompatTextView chosenFilesNameTextView = this.itemView.findViewById(ViewIds.chosenFilesNameTextView);
            Intrinsics.checkNotNullExpressionValue(chosenFilesNameTextView, chosenFilesNameMessage);
            chosenFilesNameTextView.setTypeface(Typeface.DEFAULT_BOLD);
            return;
        }
        Intrinsics.checkNotNullParameter(files, "files");
        throw null;
    }
}
