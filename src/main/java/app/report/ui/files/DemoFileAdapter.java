/*
 * RecyclerView adapter with one row per title, where each row is a DemoFileViewHolder holding its
 * own nested list of files. Rows are inflated with the editable, showUpload and listener values
 * fixed at construction. onBindViewHolder reads the shared loadState: on success it picks one file
 * group of the DemoFiles by row position and hands it to the holder with the row's title, and on
 * error it only stops the row's loading indicator. loadState starts as loading and this class
 * never changes it again, so the owner must replace it and rebind for rows to show data.
 * bindChosenFiles passes picked file paths to a given row.
 */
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

public final class DemoFileAdapter extends RecyclerView.Adapter {
    public final boolean showUpload;
    public final Context context;
    public final boolean editable;
    /**
     * Current result of loading the file groups; it is read on every bind, so replacing it has no
     * visible effect until rows are bound again.
     */
    public Resource<DemoFiles> loadState;
    /**
     * One title per row; its size sets the row count, so it also decides how many of the positions
     * 0 to 7 are shown.
     */
    public final ArrayList<String> titleList;
    public final ItemChangeListener listener;

    /**
     * A null context, title list or listener fails here with an exception naming the parameter,
     * before any field is set.
     */
    public DemoFileAdapter(Context context, ArrayList<String> titleList, ItemChangeListener listener, boolean editable, boolean showUpload) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        if (titleList == null) {
            Intrinsics.checkNotNullParameter(titleList, "titleList");
            throw null;
        }
        Intrinsics.checkNotNullParameter(listener, "demoFileLoadListener");
        this.context = context;
        this.titleList = titleList;
        this.listener = listener;
        this.editable = editable;
        this.showUpload = showUpload;
        // Rows bound while the state is still loading keep the spinner their holder starts with.
        this.loadState = Resource.FACTORY.loading();
    }

    @Override
    public int getItemCount() {
        return this.titleList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View fileContentView = LayoutInflater.from(this.context).inflate(R.layout.layout_item_demo_file_content, parent, false);
        Intrinsics.checkNotNullExpressionValue(fileContentView, "fileContentView");
        return new DemoFileViewHolder(fileContentView, this.editable, this.showUpload, this.listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList<DemoFile> files;
        DemoFileViewHolder demoFileViewHolder = (DemoFileViewHolder) holder;
        if (demoFileViewHolder == null) {
            Intrinsics.checkNotNullParameter(demoFileViewHolder, "holder");
            throw null;
        }
        // Any status other than SUCCESS and ERROR, such as loading, leaves the row untouched.
        switch (this.loadState.status) {
            case SUCCESS:
                // Each position shows its own group of files
                DemoFiles demoFiles = this.loadState.data;
                // Fixed mapping from row position to file group; for example position 2 shows
                // adjustmentVoucherFiles under titleList.get(2). A position above 7 returns
                // without binding, so extra titles leave their rows unbound.
                switch (position) {
                    case 0:
                        files = demoFiles != null ? demoFiles.shelfPictures : null;
                        break;
                    case 1:
                        files = demoFiles != null ? demoFiles.tablePictures : null;
                        break;
                    case 2:
                        files = demoFiles != null ? demoFiles.adjustmentVoucherFiles : null;
                        break;
                    case 3:
                        files = demoFiles != null ? demoFiles.salesSheetFiles : null;
                        break;
                    case 4:
                        files = demoFiles != null ? demoFiles.presentationDisplayPictures : null;
                        break;
                    case 5:
                        files = demoFiles != null ? demoFiles.pinkStoreProductAvFiles : null;
                        break;
                    case 6:
                        files = demoFiles != null ? demoFiles.alphaFiles : null;
                        break;
                    case 7:
                        files = demoFiles != null ? demoFiles.vendorRequestedFiles : null;
                        break;
                    default:
                        return;
                }
                // Missing data or a missing group becomes an empty list, so the row still gets its
                // title and an empty nested list instead of failing.
                if (files == null) {
                    files = new ArrayList<>();
                }
                String title = this.titleList.get(position);
                Intrinsics.checkNotNullExpressionValue(title, "titleList[position]");
                demoFileViewHolder.bindFiles(files, title, position);
                break;
            case ERROR:
                // With no data to bind on failure, only the nested list's loading indicator is
                // turned off.
                demoFileViewHolder.fileAdapter.setLoading(false);
                break;
            default:
                break;
        }
    }

    /**
     * Shows chosen file paths in the given row; an empty list resets it to the no-file-chosen
     * state, and a null holder or list fails with an exception.
     */
    public final void bindChosenFiles(DemoFileViewHolder holder, ArrayList<String> files) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        Intrinsics.checkNotNullParameter(files, "files");
        holder.updateChosenFiles(files);
    }
}
