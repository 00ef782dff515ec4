/*
 * Shows a read-only view of one report passed in the launching Intent, filling each text view from
 * the report or a blank placeholder, and then loads the report's files and comments through a view
 * model. onCreate must run first, because it sets report, reportType, the adapter, the permission
 * helper and the loading dialog that every later callback uses. The view model's three LiveData
 * states are observed with this activity, and the static observe* helpers forward a Resource to
 * the matching handle*State method. Tapping a file either downloads it, asking for storage
 * permission first and parking the file in pendingDemoFile, or shows its image in a zoom dialog.
 * The edit menu hands the report, its files and its comments to an edit screen, and closes this
 * screen when that one reports a change.
 */
package com.solnotor.rddemos.views.report;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnotor.rddemos.R;
import com.solnotor.rddemos.views.capture.CaptureActivity;
import app.upload.model.DemoFile;
import app.upload.model.DemoFiles;
import app.model.parcel.Rep;
import app.model.parcel.Store;
import app.model.parcel.Updater;
import app.model.parcel.Vendor;
import app.model.feedback.Feedback;
import app.model.feedback.Report;
import app.schedule.model.Schedule;
import app.files.PermissionHelper;
import app.files.Resource;
import app.location.listener.ItemChangeListener;
import app.report.DetailsFilesObserver;
import app.report.DetailsDownloadObserver;
import app.report.DetailsCommentsObserver;
import app.report.ProductListClickListener;
import app.report.ReportViewModel;
import app.demo.search.HorizontalLoadingDialog;
import app.demo.search.ZoomImageDialog;
import app.report.ui.comments.CommentAdapter;
import app.report.ui.files.DemoFileAdapter;
import app.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Details activity of a report.
 */
public final class DetailsReportActivity extends AppCompatActivity implements ItemChangeListener {

    // view models
    public final Lazy viewModel = LazyKt.lazy(new ReportViewModelProvider(this, null, null));
    /**
     * Both lazies resolve through Koin only on the first getValue and then cache the result; the
     * view model is read through getViewModel and the preferences only in onCreateOptionsMenu.
     */
    public final Lazy sharedPreferences = LazyKt.lazy(new SharedPreferencesProvider(this, null, null));

    // view variables
    public PermissionHelper permissionManager;
    /**
     * Created in onCreate with this activity as its ItemChangeListener; handleDemoFilesState later
     * swaps its loadState.
     */
    public DemoFileAdapter fileAdapter;
    /**
     * Shown while a download is LOADING and dismissed on SUCCESS or ERROR.
     */
    public HorizontalLoadingDialog horizontalLoadingDialog;

    // report initialization variables
    public int reportType;
    /**
     * Stays null until the feedback load succeeds, and is forwarded as is to the edit screen.
     */
    public ArrayList<Feedback> comments;
    /**
     * Holds the file a download was requested for while the storage permission prompt is open, so
     * onRequestPermissionsResult can resume it; it is not cleared afterwards.
     */
    public DemoFile pendingDemoFile;
    /**
     * Comes from the Intent and may be null, which is why every field read below guards against
     * null.
     */
    public Report report;
    /**
     * Holds the last successfully loaded files, and is passed to the edit screen; it is null
     * before that.
     */
    public DemoFiles demoFileBundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_report);

        // The toolbar must become the support action bar before getSupportActionBar is asked for
        // it; otherwise that call would return null and the up arrow would not be enabled.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(AppUtils.getDrawableCompat(this, R.drawable.ic_back));
        TextView toolbarTextView = findViewById(R.id.toolbarTextView);
        toolbarTextView.setText(getString(R.string.details_report));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // fetching data
        reportType = getIntent().getIntExtra("demo_report_type", 0);
        // getParcelableExtra yields null when the extra is absent, and then every view falls back
        // to placeholders.
        report = getIntent().getParcelableExtra("parcel_report");
        permissionManager = new PermissionHelper(this);
        horizontalLoadingDialog = new HorizontalLoadingDialog(this);

        // Type 3 is the only type that reveals the decline note; type 2 matters only to the edit
        // menu item.
        if (reportType == 3) {

            // declined report
            View declineNoteLayout = findViewById(R.id.detailsDeclineNoteLayout);
            declineNoteLayout.setVisibility(View.VISIBLE);
            TextView declinedNoteTextView = findViewById(R.id.detailsDeclinedNoteTextView);
            String declineNote = report != null ? report.declineNote : null;
            if (declineNote == null) {
                declineNote = getString(R.string.blank_data);
            }
            declinedNoteTextView.setText(declineNote);
        }

        TextView demoIdTextView = findViewById(R.id.detailsDemoIdTextView);
        // String.valueOf on a null Integer produces the text "null", so a missing report shows
        // "null" here rather than the blank placeholder.
        demoIdTextView.setText(String.valueOf(report != null ? Integer.valueOf(report.id) : null));

        TextView storeNameTextView = findViewById(R.id.detailsStoreNameTextView);
        Store store = report != null ? report.store : null;
        String storeName = store != null ? store.name : null;
        if (storeName == null) {
            storeName = getString(R.string.blank_data);
        }
        storeNameTextView.setText(storeName);

        TextView demoReportNumberTextView = findViewById(R.id.detailsDemoReportNumberTextView);
        // The same report id fills both the demo id and the report number views.
        demoReportNumberTextView.setText(String.valueOf(report != null ? Integer.valueOf(report.id) : null));

        TextView scheduleNumberTextView = findViewById(R.id.detailsScheduleNumberTextView);
        scheduleNumberTextView.setText(String.valueOf(report != null ? Integer.valueOf(report.getScheduleId()) : null));

        TextView dateTextView = findViewById(R.id.detailsDateTextView);
        String date = report != null ? report.date : null;
        // Reformats from "yyyy-MM-dd HH:mm:ss" to "dd MMM, yyyy"; when the date is absent or
        // formatDate returns null, the placeholder is shown.
        String formattedDate = date != null ? AppUtils.formatDate(date, "yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy") : null;
        if (formattedDate == null) {
            formattedDate = getString(R.string.blank_data);
        }
        dateTextView.setText(formattedDate);

        TextView weatherTextView = findViewById(R.id.detailsWeatherTextView);
        String weather = report != null ? report.weather : null;
        if (weather == null) {
            weather = getString(R.string.blank_data);
        }
        weatherTextView.setText(weather);

        TextView storeTrafficTextView = findViewById(R.id.detailsStoreTrafficTextView);
        String storeTraffic = report != null ? report.storeTraffic : null;
        if (storeTraffic == null) {
            storeTraffic = getString(R.string.blank_data);
        }
        storeTrafficTextView.setText(storeTraffic);

        TextView managerOnDutyTextView = findViewById(R.id.detailsManagerOnDutyTextView);
        String manager = report != null ? report.manager : null;
        if (manager == null) {
            manager = getString(R.string.blank_data);
        }
        managerOnDutyTextView.setText(manager);

        TextView rdUserTextView = findViewById(R.id.detailsRDUserTextView);
        Updater updater = report != null ? report.getUpdater() : null;
        String updaterText = updater != null ? updater.email : null;
        // The updater's email is preferred, its name is used when the email is null, and the
        // placeholder is used when both are null.
        if (updaterText == null) {
            // fall back to the updater's name
            Updater fallbackUpdater = report != null ? report.getUpdater() : null;
            updaterText = fallbackUpdater != null ? fallbackUpdater.name : null;
        }
        rdUserTextView.setText(updaterText == null ? getString(R.string.blank_data) : updaterText);

        TextView timeSlotTextView = findViewById(R.id.detailsTimeSlotTextView);
        Schedule schedule = report != null ? report.schedule : null;
        String timeSlot = schedule != null ? schedule.timeSlot : null;
        if (timeSlot == null) {
            timeSlot = getString(R.string.blank_data);
        }
        timeSlotTextView.setText(timeSlot);

        TextView vendorNameNumberTextView = findViewById(R.id.detailsVendorNameNumberTextView);
        Vendor vendor = report != null ? report.vendor : null;
        String vendorName = vendor != null ? vendor.name : null;
        Vendor numberVendor = report != null ? report.vendor : null;
        String vendorNumber = numberVendor != null ? numberVendor.vendorNumber : null;
        // StringBuilder writes a null as "null", so a missing vendor shows "null" on both lines;
        // the name is on the first line and the number on the second.
        String vendorText = new StringBuilder().append(vendorName).append("\n").append(vendorNumber).toString();
        vendorNameNumberTextView.setText(vendorText);

        TextView describePreparationDisplayTextView = findViewById(R.id.detailsDescribePreparationDisplayTextView);
        String describePreparationAndDisplay = report != null ? report.describePreparationAndDisplay : null;
        if (describePreparationAndDisplay == null) {
            describePreparationAndDisplay = getString(R.string.blank_data);
        }
        describePreparationDisplayTextView.setText(describePreparationAndDisplay);

        TextView priceTagsTextView = findViewById(R.id.detailsPriceTagsTextView);
        String shelfTags = report != null ? report.shelfTags : null;
        if (shelfTags == null) {
            shelfTags = getString(R.string.blank_data);
        }
        priceTagsTextView.setText(shelfTags);

        TextView priceBreakoutTextView = findViewById(R.id.detailsPriceBreakoutTextView);
        String pricingBreakout = report != null ? report.pricingBreakout : null;
        if (pricingBreakout == null) {
            pricingBreakout = getString(R.string.blank_data);
        }
        priceBreakoutTextView.setText(pricingBreakout);

        TextView priceDetailsTextView = findViewById(R.id.detailsPriceDetailsTextView);
        String pricingBreakoutComment = report != null ? report.pricingBreakoutComment : null;
        if (pricingBreakoutComment == null) {
            pricingBreakoutComment = getString(R.string.blank_data);
        }
        priceDetailsTextView.setText(pricingBreakoutComment);

        TextView allergyAlertSignTextView = findViewById(R.id.detailsAllergyAlertSignTextView);
        String allergyAlertSign = report != null ? report.allergyAlertSign : null;
        if (allergyAlertSign == null) {
            allergyAlertSign = getString(R.string.blank_data);
        }
        allergyAlertSignTextView.setText(allergyAlertSign);

        TextView repTextView = findViewById(R.id.detailsRepTextView);
        Schedule repSchedule = report != null ? report.schedule : null;
        Rep rep = repSchedule != null ? repSchedule.rep : null;
        String repName = rep != null ? rep.getName() : null;
        if (repName == null) {
            repName = getString(R.string.blank_data);
        }
        repTextView.setText(repName);

        TextView avNumberTextView = findViewById(R.id.detailsAVNumberTextView);
        String avNumber = report != null ? report.avNumber : null;
        if (avNumber == null) {
            avNumber = getString(R.string.blank_data);
        }
        avNumberTextView.setText(avNumber);

        TextView avAmountTextView = findViewById(R.id.detailsAVAmountTextView);
        String avAmount = report != null ? report.avAmount : null;
        if (avAmount == null) {
            avAmount = getString(R.string.blank_data);
        }
        avAmountTextView.setText(avAmount);

        ImageView avPriorDemoImageView = findViewById(R.id.detailsAvPriorDemoImageView);
        // The prior-demo marker shows only when the report exists and avPrior is true.
        avPriorDemoImageView.setVisibility(report != null && report.avPrior ? View.VISIBLE : View.GONE);

        findViewById(R.id.showProductSalesButton).setOnClickListener(new ProductListClickListener(this));

        Resources resources = getResources();
        // The file list rows come from the demo_files string array, not from loaded data; the
        // loaded files reach the adapter later through loadState.
        ArrayList<String> fileNames = AppUtils.getStringArrayList(resources, R.array.demo_files);
        fileAdapter = new DemoFileAdapter(this, fileNames, this, false, false);

        RecyclerView fileViewContentList = findViewById(R.id.fileViewContentList);
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter content
        // changes.
        fileViewContentList.setHasFixedSize(true);
        fileViewContentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileViewContentList.setAdapter(fileAdapter);

        // observers
        getViewModel().getFeedbackListState().observe(this, new DetailsCommentsObserver(this));
        // The observers are bound to this activity's lifecycle, so they stop delivering once it is
        // destroyed.
        getViewModel().getDownloadFileState().observe(this, new DetailsDownloadObserver(this));
        getViewModel().getDemoFilesState().observe(this, new DetailsFilesObserver(this));

        // fetch initial data
        if (report != null) {
            // Both fetches are keyed by the report id as a string; without a report, neither runs
            // and the lists stay in their initial state.
            int reportId = report.id;
            getViewModel().fetchAllFilesInformation(String.valueOf(reportId));
            getViewModel().fetchFeedback(String.valueOf(reportId));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 4038 is the code used when the edit screen is started; only an OK result flagged with
        // status_changed or data_changed closes this screen.
        if (requestCode == 4038 && resultCode == RESULT_OK && data != null
                && (data.getBooleanExtra("status_changed", false) || data.getBooleanExtra("data_changed", false))) {

            // finish and forward result to the previous activity
            setResult(RESULT_OK, data);
            // The edit screen's Intent is passed back unchanged, so the previous screen sees the
            // same flags.
            finish();
        }
        // super is called in every case, after any finish.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_report_details, menu);
        // A missing role reads as "", which counts as a non-admin role.
        String role = ((SharedPreferences) sharedPreferences.getValue()).getString("role_privilege", "");
        // On type 2 reports, the edit item stays visible only for the super_admin and ims_admin
        // roles; for example, a role of "" hides it.
        if (reportType == 2 && !"super_admin".equals(role) && !"ims_admin".equals(role) && menu != null) {
            MenuItem editItem = menu.findItem(R.id.action_demo_report_edit);
            if (editItem != null) {
                editItem.setVisible(false);
            }
        }
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Edit starts the edit screen with request code 4038, whose result onActivityResult reads;
        // check-in needs a report, because it sends the report id to the capture screen.
        if (item.getItemId() == R.id.action_demo_report_edit) {

            // start report edit activity
            Intent intent = new Intent(this, EditReportActivity.class);
            intent.putExtra("parcel_report", report);
            intent.putExtra("parcel_files", demoFileBundle);
            intent.putExtra("demo_report_type", reportType);
            // Comments and files may still be null here if their loads have not succeeded.
            intent.putParcelableArrayListExtra("parcel_comments", comments);
            startActivityForResult(intent, 4038);
        } else if (item.getItemId() == R.id.action_check_in && report != null) {
            // check in at the demo of this report
            startActivity(new Intent(this, CaptureActivity.class).putExtra("report_id", report.id));
        }
        // super is reached for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // 4448 matches the request made in onItemChecked.
        if (requestCode == 4448) {
            // All requested permissions must be granted; on any denial, a toast is shown and
            // nothing is downloaded.
            if (permissionManager.allGranted(grantResults)) {
                DemoFile demoFile = pendingDemoFile;
                if (demoFile != null) {
                    // Resumes the download that onItemChecked parked before asking for permission.
                    getViewModel().downloadFile(demoFile);
                }
            } else {
                AppUtils.showToast(this, getString(R.string.have_to_grant_permission));
            }
        }
    }

    @Override
    public void onItemChecked(DemoFile item, boolean isDownload) {

        if (isDownload) {
            // A download needs write access to external storage; if that is not yet held, the file
            // is parked and the download continues in onRequestPermissionsResult under code 4448.
            String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            if (!permissionManager.hasAllPermissions(storagePermissions)) {
                pendingDemoFile = item;
                permissionManager.requestPermissions(storagePermissions, 4448);
            } else {
                getViewModel().downloadFile(item);
            }
        } else {
            // A non-download tap opens the file's URI in the zoom dialog without any download.
            showZoomImage(item.getUri());
        }
    }

    /**
     * Insert, remove and change notifications have no effect on this screen.
     */
    @Override
    public void onItemInserted(DemoFile item, int position) {}

    @Override
    public void onItemRemoved(int position) {}

    @Override
    public void onItemChanged(int position) {}

    /**
     * Shows zoom image dialog fragment.
     */
    public final void showZoomImage(String link) {

        // The link travels to the dialog as its "zoom_image_url" argument, and the dialog is shown
        // under a fixed tag.
        ZoomImageDialog dialog = new ZoomImageDialog();
        Bundle arguments = new Bundle();
        arguments.putString("zoom_image_url", link);
        dialog.setArguments(arguments);
        dialog.show(getSupportFragmentManager(), "zoom-image-dialog");
    }

    /**
     * Handles file download state.
     */
    public final void handleDownloadState(Resource<String> downloadResource) {

        // Any other status is ignored.
        switch (downloadResource.status) {

            case LOADING:
                horizontalLoadingDialog.dialog.show();
                break;

            case SUCCESS: {

                // dismiss progress dialog
                horizontalLoadingDialog.dialog.dismiss();

                String path = downloadResource.data;
                if (path != null) {

                    // open the content file with suitable app
                    int dotIndex = path.lastIndexOf(".");
                    // The extension includes the dot and is matched case-sensitively: "a/b.jpg"
                    // gives ".jpg" and is zoomed, "a/b.PNG" gives ".PNG" and goes to the viewer
                    // intent, and a path without a dot gives "".
                    String extension = dotIndex >= 0 ? path.substring(dotIndex) : "";
                    if (extension.equals(".jpg") || extension.equals(".jpeg") || extension.equals(".png")) {

                        // show image
                        showZoomImage(downloadResource.data);
                        // The break leaves the whole switch, so images never reach the viewer
                        // intent.
                        break;
                    }

                    // open file
                    File file = new File(path);
                    String extensionFromName = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extensionFromName);
                    String type = mimeType == null ? "*/*" : mimeType;

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Below Android N a plain file URI is used; from N on, a content URI is issued
                    // by the FileProvider registered under the package name plus ".provider".
                    intent.setDataAndType(
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                                    ? Uri.fromFile(file)
                                    : FileProvider.getUriForFile(this, getPackageName() + ".provider", file),
                            type);
                    // The read grant lets the receiving app open the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                }
                break;
            }

            case ERROR:

                // dismiss progress dialog
                horizontalLoadingDialog.dialog.dismiss();
                AppUtils.prepareAlert();
                AppUtils.showToast(this, getString(R.string.network_error));
                break;

            default:
                break;
        }
    }

    /**
     * Handles comments state.
     */
    public final void handleCommentsState(Resource<ArrayList<Feedback>> feedbackResource) {

        // Each state builds and attaches a new adapter, so nothing from a previous state carries
        // over to the list.
        CommentAdapter adapter = new CommentAdapter(this, null, false);
        RecyclerView commentList = findViewById(R.id.commentList);
        commentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        commentList.setAdapter(adapter);

        switch (feedbackResource.status) {

            case LOADING:
                adapter.isLoading = true;
                break;

            case SUCCESS:
                adapter.isLoading = false;
                comments = feedbackResource.data;
                // A successful response with no data shows an empty list, while the comments field
                // itself stays null.
                adapter.comments = comments == null ? new ArrayList<>() : comments;
                adapter.notifyDataSetChanged();
                break;

            case ERROR:
                adapter.isLoading = false;
                AppUtils.prepareAlert();
                AppUtils.showToast(this, getString(R.string.network_error));
                break;

            default:
                break;
        }
    }

    /**
     * Handles demo files state.
     */
    public final void handleDemoFilesState(Resource<DemoFiles> demoFilesResource) {

        // LOADING is ignored for files; on SUCCESS, the whole resource goes to the adapter, which
        // reads the files from it.
        switch (demoFilesResource.status) {

            case SUCCESS:
                demoFileBundle = demoFilesResource.data;
                fileAdapter.loadState = demoFilesResource;
                fileAdapter.notifyDataSetChanged();
                break;

            case ERROR:
                AppUtils.prepareAlert();
                AppUtils.showToast(this, getString(R.string.network_error));
                break;

            default:
                break;
        }
    }

    /**
     * Observe demo files state.
     */
    public static final void observeDemoFiles(DetailsReportActivity activity, Resource resource) {
        // This helper and the two below give each observe call a static entry point that forwards
        // the Resource to its instance handler.
        activity.handleDemoFilesState(resource);
    }

    /**
     * Observe download state.
     */
    public static final void observeDownload(DetailsReportActivity activity, Resource resource) {
        activity.handleDownloadState(resource);
    }

    /**
     * Observe comments state.
     */
    public static final void observeComments(DetailsReportActivity activity, Resource resource) {
        activity.handleCommentsState(resource);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    public final ReportViewModel getViewModel() {
        // The first call builds the view model through ReportViewModelProvider; later calls return
        // the cached instance.
        return (ReportViewModel) viewModel.getValue();
    }
}
