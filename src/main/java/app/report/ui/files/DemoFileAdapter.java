package app.report.ui.files;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.files.Resource;
import app.location.listener.ItemChangeListener;
import app.upload.model.DemoFile;
import app.upload.model.DemoFiles;

import com.solnotor.rddemos.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outer list with one section row per title; every row shares the single loadState.
 */
public final class DemoFileAdapter extends RecyclerView.Adapter {
    public final boolean showUpload;
    public final Context context;
    public final boolean editable;
    public Resource<DemoFiles> loadState;
    public final ArrayList<String> titleList;
    public final ItemChangeListener listener;

    public DemoFileAdapter(Context context2, ArrayList<String> arrayList, ItemChangeListener itemChangeListener, boolean z, boolean z2) {
        if (context2 == null) {
            Intrinsics.checkNotNullParameter(context2, "context");
            throw null;
        }
        if (arrayList == null) {
            Intrinsics.checkNotNullParameter(arrayList, "titleList");
            throw null;
        }
        Intrinsics.checkNotNullParameter(itemChangeListener, "demoFileLoadListener");
        this.context = context2;
        this.titleList = arrayList;
        this.listener = itemChangeListener;
        this.editable = z;
        this.showUpload = z2;
        // Starts in the loading state, so binding does nothing to rows until loadState
        // changes.
        this.loadState = Resource.FACTORY.loading();
    }

    @Override
    public int getItemCount() {
        // The row count follows titleList, not the loaded data, so rows exist even while loading
        // or after an error.
        return this.titleList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_item_demo_file_content, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "fileContentView");
        return new DemoFileViewHolder(inflate, this.editable, this.showUpload, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArrayList<DemoFile> arrayList;
        DemoFileViewHolder demoFileViewHolder = (DemoFileViewHolder) viewHolder;
        if (demoFileViewHolder == null) {
            Intrinsics.checkNotNullParameter(demoFileViewHolder, "holder");
            throw null;
        }
        // LOADING binds nothing and leaves each row's inner spinner showing; ERROR only stops the
        // spinner.
        switch (this.loadState.status) {
            case SUCCESS:
                // Each position shows its own group of files
                DemoFiles demoFiles = (DemoFiles) this.loadState.data;
                // Positions 0 to 7 map to the eight file groups in order. Any position of 8 or
                // more returns without binding, so more than eight titles leave extra rows
                // unbound.
                switch (i) {
                    case 0:
                        arrayList = demoFiles != null ? demoFiles.shelfPictures : null;
                        break;
                    case 1:
                        arrayList = demoFiles != null ? demoFiles.tablePictures : null;
                        break;
                    case 2:
                        arrayList = demoFiles != null ? demoFiles.adjustmentVoucherFiles : null;
                        break;
                    case 3:
                        arrayList = demoFiles != null ? demoFiles.salesSheetFiles : null;
                        break;
                    case 4:
                        arrayList = demoFiles != null ? demoFiles.presentationDisplayPictures : null;
                        break;
                    case 5:
                        arrayList = demoFiles != null ? demoFiles.pinkStoreProductAvFiles : null;
                        break;
                    case 6:
                        arrayList = demoFiles != null ? demoFiles.alphaFiles : null;
                        break;
                    case 7:
                        arrayList = demoFiles != null ? demoFiles.vendorRequestedFiles : null;
                        break;
                    default:
                        return;
                }
                // A missing group or missing data is bound as an empty list, so the section still
                // shows its title.
                if (arrayList == null) {
                    arrayList = new ArrayList<>();
                }
                String title = this.titleList.get(i);
                Intrinsics.checkNotNullExpressionValue(title, "titleList[position]");
                demoFileViewHolder.bindFiles(arrayList, title, i);
                break;
            case ERROR:
                demoFileViewHolder.fileAdapter.setLoading(false);
                break;
            default:
                break;
        }
    }

    /**
     * Pushes a chosen-file selection into the given row's summary; both arguments must be
     * non-null.
     */
    public final void bindChosenFiles(DemoFileViewHolder demoFileViewHolder, ArrayList<String> arrayList) {
        if (demoFileViewHolder == null) {
            Intrinsics.checkNotNullParameter(demoFileViewHolder, "holder");
            throw null;
        }
        Intrinsics.checkNotNullParameter(arrayList, "files");
        demoFileViewHolder.updateChosenFiles(arrayList);
    }
}
