/*
 * Shows the vendor files passed in the launching intent and lets the user open or download each
 * one. The adapter reports taps through accept with a type code. Images go straight to a zoom
 * dialog. Other files are first checked locally through the view model, and a missing one leads to
 * a download offer. A download may need the storage permission, so the tapped item is kept in
 * pendingItem until onRequestPermissionsResult resumes the flow. View model results arrive through
 * observers registered in onCreate, and a successful local or downloaded file ends in openFile.
 */
package com.solnotor.rddemos.views.vendorfiles;

import app.ui.ids.ViewIds;
import app.upload.model.LocalFile;
import app.upload.model.VendorFile;
import app.demo.search.ApproveDialogListener;
import app.demo.search.ConfirmDialog;
import app.demo.search.HorizontalLoadingDialog;
import app.demo.search.ZoomImageDialog;
import app.status.VendorFilesViewModel;
import app.vendor.file.VendorFileAdapter;
import app.files.PermissionHelper;
import app.files.Resource;
import app.location.listener.IndexedConsumer;
import app.utils.AppUtils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnotor.rddemos.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class VendorFilesActivity extends AppCompatActivity implements IndexedConsumer<VendorFile> {

    public HorizontalLoadingDialog horizontalLoadingDialog;
    public ConfirmDialog confirmDialog;
    /**
     * Read from the intent in onCreate with a default of 1, and used only to pick the toolbar
     * title.
     */
    public int fileType;
    /**
     * Overwritten on every tap and on every download approval, so only the latest item survives.
     * The permission callback and the local-file observer read it later, which is why it must be
     * set before either request starts.
     */
    public VendorFile pendingItem;
    public PermissionHelper permissionManager;
    /**
     * Not resolved until getViewModel is first called; ViewModelInitializer then fetches it with
     * no qualifier and no parameters.
     */
    public final Lazy viewModel = LazyKt.lazy(new ViewModelInitializer(this, null, null));

    /**
     * A LOADING status shows the progress dialog and returns with no toast. A SUCCESS status with
     * a null path dismisses the dialog and returns silently. An ERROR status logs the error and
     * shows the network-error toast. Any other status does nothing.
     */
    public final void onDownloadStatus(Resource<String> status) {
        String message;
        switch (status.status) {
            case LOADING:
                horizontalLoadingDialog.dialog.show();
                return;
            case SUCCESS:
                horizontalLoadingDialog.dialog.dismiss();
                String path = status.data;
                if (path == null) {
                    return;
                }
                openFile(path);
                message = getString(R.string.file_download_success);
                break;
            case ERROR:
                horizontalLoadingDialog.dialog.dismiss();
                Log.e("VendorFilesActivity", String.valueOf(status.error));
                AppUtils.prepareAlert();
                message = getString(R.string.network_error);
                break;
            default:
                return;
        }
        AppUtils.showToast(this, message);
    }

    public final void openFile(String uri) {
        // The extension keeps its dot, so "/docs/report.pdf" gives ".pdf". A path with no dot
        // gives an empty extension and falls through to the viewer intent.
        int index = uri.lastIndexOf(".");
        String extension;
        if (index >= 0) {
            extension = uri.substring(index);
        } else {
            extension = "";
        }
        // The comparison is case-sensitive, so ".JPG" is not sent to the zoom dialog and goes to
        // the viewer intent instead.
        if (extension.equals(".jpg") || extension.equals(".jpeg") || extension.equals(".png")) {
            showZoomImage(uri);
            return;
        }
        File file = new File(uri);
        String name = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name);
        if (mimeType == null) mimeType = "*/*";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= 24) {
            // For API level 24+, use the FileProvider
            fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        } else {
            // For previous API levels, use the traditional Uri
            fileUri = Uri.fromFile(file);
        }
        intent.setDataAndType(fileUri, mimeType);
        // Lets the receiving app read the content URI without holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_files);

        // Values other than 1 or 2 leave the toolbar title unchanged, because the switch below has
        // no default.
        fileType = getIntent().getIntExtra("vendor_file_type", 1);

        setSupportActionBar((Toolbar) findViewById(ViewIds.toolbar));
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        toolbar.setNavigationIcon(AppUtils.getDrawableCompat(this, R.drawable.ic_back));
        TextView toolbarTextView;
        // 1: plan of service documents, 2: VPI documents
        switch (fileType) {
            case 1:
                toolbarTextView = (AppCompatTextView) findViewById(ViewIds.toolbarTextView);
                toolbarTextView.setText(getString(R.string.vendor_documents, getString(R.string.pos)));
                break;
            case 2:
                toolbarTextView = (AppCompatTextView) findViewById(ViewIds.toolbarTextView);
                toolbarTextView.setText(getString(R.string.vendor_documents, getString(R.string.vpi)));
                break;
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        permissionManager = new PermissionHelper(this);
        horizontalLoadingDialog = new HorizontalLoadingDialog(this);

        confirmDialog = new ConfirmDialog(this);

        // A missing extra becomes an empty list, so the adapter never receives null.
        ArrayList vendorFiles = getIntent().getParcelableArrayListExtra("vendor_files");
        if (vendorFiles == null) {
            vendorFiles = new ArrayList<>();
        }

        // The activity is passed as the IndexedConsumer, so item taps in the list come back
        // through accept.
        VendorFileAdapter adapter = new VendorFileAdapter(this, this, vendorFiles);

        ((RecyclerView) findViewById(ViewIds.vendorFilesRecyclerView)).setHasFixedSize(true);
        ((RecyclerView) findViewById(ViewIds.vendorFilesRecyclerView))
                .setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) findViewById(ViewIds.vendorFilesRecyclerView)).setAdapter(adapter);

        // The observers are bound to this activity's lifecycle and receive values only while it is
        // started. Each value is cast to Resource without a check.
        getViewModel().getDownloadResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                onDownloadStatus((Resource) value);
            }
        });

        getViewModel().getLocalFileExistsResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Only a true result shows the toast; false or null data is ignored.
                if (Boolean.TRUE.equals(((Resource) value).data)) {
                    AppUtils.showToast(VendorFilesActivity.this, getString(R.string.downloaded_path_remembered));
                }
            }
        });

        // Reads pendingItem when the result arrives, not when the check was started. That is why
        // accept sets pendingItem before checking.
        getViewModel().getLocalFileResult().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                handleFileResult((Resource) value, pendingItem);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 4446 must match the request code used in accept and handleFileResult.
        if (requestCode == 4446) {
            // On denial pendingItem stays set, so a later grant for this request code still finds
            // the item.
            if (!permissionManager.allGranted(grantResults)) {
                AppUtils.showToast(this, getString(R.string.have_to_grant_permission));
                return;
            }

            // Both permission requests, from accept and from the not-found dialog, resume here
            // through the confirmation dialog rather than downloading directly.
            if (pendingItem != null) {
                showConfirmDialog(pendingItem);
            }
        }
    }

    /**
     * Only SUCCESS opens a file, and only when the local file and its path are non-null. Every
     * other status, including LOADING, shows the not-found dialog offering a download of item.
     */
    public final void handleFileResult(Resource<LocalFile> status, final VendorFile item) {
        switch (status.status) {
            case SUCCESS:
                Log.d("VendorFilesActivity", "Local File -> " + status.data);
                LocalFile localFile = status.data;
                if (localFile != null && localFile.path != null) {
                    openFile(localFile.path);
                }
                break;
            default:
                // A fresh dialog is built on each call, so its listener captures this call's item.
                final ConfirmDialog fileNotAvailableDialog = new ConfirmDialog(this, true, true);
                fileNotAvailableDialog.actionButton.setText(getString(R.string.download));
                fileNotAvailableDialog.setIcon(0);
                fileNotAvailableDialog.setMessage(getString(R.string.no_file_found_to_show));
                fileNotAvailableDialog.listener = new ApproveDialogListener() {
                    @Override
                    public void onApprove() {
                        fileNotAvailableDialog.dialog.dismiss();

                        // Ask for the storage permission if it is missing
                        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        if (!permissionManager.hasAllPermissions(permissions)) {
                            // Stored so that onRequestPermissionsResult knows which item to offer
                            // once the permission is granted.
                            pendingItem = item;
                            permissionManager.requestPermissions(permissions, 4446);
                        } else {
                            // With the permission already held, the download starts at once and
                            // skips the shared confirmation dialog.
                            getViewModel().downloadFile(item);
                        }
                    }
                };
                fileNotAvailableDialog.dialog.show();
                break;
        }
    }

    @Override
    public void accept(VendorFile item, int type) {
        // Set before branching so that the permission callback and the local-file observer act on
        // this item. Type codes other than 1 and 2 only update pendingItem.
        pendingItem = item;
        // 2: download the file, 1: open it
        switch (type) {
            case 2: {
                // Ask for the storage permission if it is missing
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (!permissionManager.hasAllPermissions(permissions)) {
                    permissionManager.requestPermissions(permissions, 4446);
                } else {
                    showConfirmDialog(item);
                }
                break;
            }
            case 1: {
                String extension = item.getExtension();
                // Uses the same dotted, case-sensitive extension check as openFile.
                boolean isImage = extension.equals(".jpg") || extension.equals(".jpeg") || extension.equals(".png");
                if (!isImage) {
                    // The answer arrives asynchronously through the local-file observer, which
                    // reads pendingItem rather than this argument.
                    getViewModel().checkIfLocalFileExists(item);
                } else {
                    showZoomImage(item.getUri());
                }
                break;
            }
        }
    }

    public final void showConfirmDialog(final VendorFile item) {
        // The listener is replaced on each call, so approving always downloads the item from the
        // most recent call.
        confirmDialog.show();
        confirmDialog.listener = new ApproveDialogListener() {
            @Override
            public void onApprove() {
                confirmDialog.dialog.dismiss();
                getViewModel().downloadFile(item);
            }
        };
    }

    public final void showZoomImage(String url) {
        ZoomImageDialog zoomImageDialog = new ZoomImageDialog();
        Bundle bundle = new Bundle();
        // The URL reaches the dialog only through this argument key, and the tag names the
        // fragment in the fragment manager.
        bundle.putString("zoom_image_url", url);
        zoomImageDialog.setArguments(bundle);
        zoomImageDialog.show(getSupportFragmentManager(), "zoom-image-dialog");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar up arrow behave the same as the back button.
        onBackPressed();
        return true;
    }

    public final VendorFilesViewModel getViewModel() {
        // The first call runs ViewModelInitializer, and later calls return the same cached
        // instance.
        return (VendorFilesViewModel) viewModel.getValue();
    }
}
