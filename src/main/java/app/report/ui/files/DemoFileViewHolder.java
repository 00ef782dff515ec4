package app.report.ui.files;

import android.graphics.Typeface;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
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

/**
 * One section row: a title, its own nested file list, an optional upload area and a chosen-files
 * summary with a clear button.
 */
public final class DemoFileViewHolder extends BaseViewHolder<Object> {
    public final DemoReportFileAdapter fileAdapter;
    public final ItemChangeListener listener;

    public DemoFileViewHolder(View view, boolean z, boolean z2, ItemChangeListener itemChangeListener) {
        super(view);
        if (view == null) {
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "itemView");
                throw null;
            }
            throw null;
        } else if (itemChangeListener != null) {
            this.listener = itemChangeListener;
            // The nested adapter starts in the loading state until bindFiles supplies data.
            this.fileAdapter = new DemoReportFileAdapter(getContext(), z, this.listener);
            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view.findViewById(ViewIds.uploadFileLayout);
            Intrinsics.checkNotNullExpressionValue(linearLayoutCompat, "itemView.uploadFileLayout");
            // 0 is VISIBLE and 8 is GONE, so the upload layout takes no space when uploads are
            // hidden.
            linearLayoutCompat.setVisibility(z2 ? 0 : 8);
            this.fileAdapter.setLoading(true);
            // Nested scrolling is switched off so the inner list does not scroll separately from
            // the outer one.
            ViewCompat.setNestedScrollingEnabled((RecyclerView) view.findViewById(ViewIds.fileList), false);
            ((RecyclerView) view.findViewById(ViewIds.fileList)).setHasFixedSize(true);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(ViewIds.fileList);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "itemView.fileList");
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            RecyclerView recyclerView2 = (RecyclerView) view.findViewById(ViewIds.fileList);
            Intrinsics.checkNotNullExpressionValue(recyclerView2, "itemView.fileList");
            recyclerView2.setAdapter(this.fileAdapter);
        } else {
            Intrinsics.checkNotNullParameter(itemChangeListener, "demoFileLoadListener");
            throw null;
        }
    }

    /**
     * The position i is captured by both click listeners, so it identifies this section when the
     * listener is called back.
     */
    public final void bindFiles(ArrayList<DemoFile> arrayList, String str, final int i) {
        if (arrayList == null) {
            if (arrayList == null) {
                Intrinsics.checkNotNullParameter(arrayList, "demoFiles");
                throw null;
            }
            throw null;
        } else if (str != null) {
            // Loading is cleared before the files are set, so the spinner never stays over a
            // populated list.
            this.fileAdapter.setLoading(false);
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            AppCompatTextView appCompatTextView = (AppCompatTextView) this.itemView.findViewById(ViewIds.fileViewLabelTextView);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "itemView.fileViewLabelTextView");
            appCompatTextView.setText(str);
            DemoReportFileAdapter demoReportFileAdapter = this.fileAdapter;
            // The list is assigned by reference, not copied, and notifyDataSetChanged redraws the
            // whole inner list.
            demoReportFileAdapter.demoFiles = arrayList;
            demoReportFileAdapter.notifyDataSetChanged();
            // Every rebind resets the chosen-files summary to empty, so any previous selection
            // shown on a recycled row is cleared.
            updateChosenFiles(new ArrayList<>());
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            ((AppCompatButton) this.itemView.findViewById(ViewIds.fileViewChoiceButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The choice button reports through onItemRemoved with the section position.
                    DemoFileViewHolder.this.listener.onItemRemoved(i);
                }
            });
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            ((AppCompatImageButton) this.itemView.findViewById(ViewIds.fileChoiceCloseButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clearing resets the summary text and then hides the close button, which
                    // updateChosenFiles already does for an empty list.
                    DemoFileViewHolder.this.updateChosenFiles(new ArrayList());
                    Intrinsics.checkNotNullExpressionValue(DemoFileViewHolder.this.itemView, "itemView");
                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) DemoFileViewHolder.this.itemView.findViewById(ViewIds.fileChoiceCloseButton);
                    Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "itemView.fileChoiceCloseButton");
                    appCompatImageButton.setVisibility(8);
                    // The listener is told which section changed after its selection has been
                    // cleared locally.
                    DemoFileViewHolder.this.listener.onItemChanged(i);
                }
            });
        } else {
            Intrinsics.checkNotNullParameter(str, "title");
            throw null;
        }
    }

    /**
     * Updates the summary for the chosen paths. An empty list shows the "no file chosen" text in
     * grey, normal weight, and hides the close button.
     */
    public final void updateChosenFiles(ArrayList<String> arrayList) {
        if (arrayList != null) {
            boolean isEmpty = arrayList.isEmpty();
            String str = "itemView.chosenFilesNameTextView";
            if (isEmpty) {
                Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) this.itemView.findViewById(ViewIds.fileChoiceCloseButton);
                Intrinsics.checkNotNullExpressionValue(appCompatImageButton, "itemView.fileChoiceCloseButton");
                appCompatImageButton.setVisibility(8);
                Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                AppCompatTextView appCompatTextView = (AppCompatTextView) this.itemView.findViewById(ViewIds.chosenFilesNameTextView);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, str);
                appCompatTextView.setText(getContext().getString(R.string.no_file_chosen));
                Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                ((AppCompatTextView) this.itemView.findViewById(ViewIds.chosenFilesNameTextView)).setTextColor(ContextCompat.getColor(getContext(), R.color.mdGrey600));
                Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) this.itemView.findViewById(ViewIds.chosenFilesNameTextView);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView2, str);
                appCompatTextView2.setTypeface(Typeface.DEFAULT);
                return;
            }
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) this.itemView.findViewById(ViewIds.fileChoiceCloseButton);
            Intrinsics.checkNotNullExpressionValue(appCompatImageButton2, "itemView.fileChoiceCloseButton");
            appCompatImageButton2.setVisibility(0);
            // A single path shows only its file name; for example "/x/y/report.pdf" becomes
            // "report.pdf".
            if (arrayList.size() == 1) {
                String name = new File(arrayList.get(0)).getName();
                Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) this.itemView.findViewById(ViewIds.chosenFilesNameTextView);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView3, str);
                appCompatTextView3.setText(name);
            } else {
                Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
                AppCompatTextView appCompatTextView4 = (AppCompatTextView) this.itemView.findViewById(ViewIds.chosenFilesNameTextView);
                Intrinsics.checkNotNullExpressionValue(appCompatTextView4, str);
                // Two or more paths show a count, such as 3 for three files, formatted by the
                // files_selected string.
                appCompatTextView4.setText(getContext().getString(R.string.files_selected, new Object[]{Integer.valueOf(arrayList.size())}));
            }
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            ((AppCompatTextView) this.itemView.findViewById(ViewIds.chosenFilesNameTextView)).setTextColor(ContextCompat.getColor(getContext(), R.color.mdBlueGrey800));
            Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView");
            AppCompatTextView appCompatTextView5 = (AppCompatTextView) this.itemView.findViewById(ViewIds.chosenFilesNameTextView);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView5, str);
            // Any non-empty selection is shown in blue-grey bold with the close button visible.
            appCompatTextView5.setTypeface(Typeface.DEFAULT_BOLD);
            return;
        }
        Intrinsics.checkNotNullParameter(arrayList, "files");
        throw null;
    }
}
