package com.solnotor.rddemos.views.report;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solnotor.rddemos.R;

import app.report.ui.comments.CommentAdapter;
import app.report.ui.files.DemoFileAdapter;
import app.report.ui.files.DemoFileViewHolder;
import app.demo.search.LoadingDialog;
import app.demo.search.ZoomImageDialog;
import app.files.Resource;
import app.location.listener.ChildChangeListener;
import app.location.listener.ItemChangeListener;
import app.model.feedback.Feedback;
import app.model.feedback.Report;
import app.report.EditChangesObserver;
import app.report.EditFileDeleteObserver;
import app.report.EditCommentDeleteObserver;
import app.report.EditFilesObserver;
import app.report.EditUploadObserver;
import app.report.EditCommentsObserver;
import app.report.ReportCheckedListener;
import app.report.ReportAvNumberWatcher;
import app.report.ReportAvAmountWatcher;
import app.report.ReportPricingBreakoutCommentWatcher;
import app.report.ReportFollowUpCommentsWatcher;
import app.report.ReportPreparationAndDisplayWatcher;
import app.report.ReportManagerWatcher;
import app.report.ReportViewModel;
import app.upload.model.DemoFile;
import app.upload.model.DemoFiles;
import app.utils.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.report.EditReportClickListener;
import app.report.EditReportResultObserver;

/**
 * Edits a report: its fields, its files per section and its comments; saves the changes or submits
 * the final report. Answers RESULT_OK with "data_changed" once something was stored on the server,
 * or with "status_changed" after the submission.
 */
public final class EditReportActivity extends AppCompatActivity implements ItemChangeListener, ChildChangeListener {

    /**
     * Upload field names of the file sections, in DemoFileAdapter's order (the order of DemoFiles'
     * fields); the server files "shelf_picture[]" under SHELF_PICTURE and so on.
     */
    public static final String[] SECTION_KEYS = {"shelf_picture", "table_picture", "adjustment_voucher",
            "sales_sheet", "presentation_display_picture", "pink_store_product_av", "alpha", "vendor_requested"};

    /**
     * The view model is created on the first getViewModel call. In onCreate that is the first
     * observer registration, after the fields are filled.
     */
    public final Lazy viewModel = LazyKt.lazy(new ReportViewModelProvider(this, null, null));

    // the report as edited (sent on save) and as it was last stored (for the change check)
    public Report editReport;
    /**
     * After each save this is replaced by a fresh copy of editReport, so the change check compares
     * against what the server last stored.
     */
    public Report originalReport;

    public DemoFileAdapter fileAdapter;
    public CommentAdapter feedbackAdapter;
    public LoadingDialog loadingDialog;
    /**
     * Each openFeedback replaces this. handleFeedbackResult dismisses the latest one.
     */
    public Dialog feedbackDialog;

    // the file section whose chooser is open
    public int chosenSection;
    /**
     * One Intent collects every extra, so "data_changed" set by earlier requests stays when the
     * submission adds "status_changed".
     */
    public final Intent result = new Intent();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_report);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationIcon(AppUtils.getDrawableCompat(this, R.drawable.ic_back));
        ((TextView) findViewById(R.id.toolbarTextView)).setText(getString(R.string.edit_report));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // two copies made the same way, so that they read the same until a field is edited
        Report report = getIntent().getParcelableExtra("parcel_report");
        // The extra must be present, because copyOf calls writeToParcel on it.
        originalReport = copyOf(report);
        editReport = copyOf(report);
        loadingDialog = new LoadingDialog(this);

        // fields: the values first, then the watchers, so filling them in changes nothing
        setUpField(R.id.managerOnDutyEditText, editReport.manager).addTextChangedListener(new ReportManagerWatcher(this));
        setUpField(R.id.detailsDescribePreparationDisplayEditText, editReport.describePreparationAndDisplay)
                .addTextChangedListener(new ReportPreparationAndDisplayWatcher(this));
        setUpField(R.id.priceBreakoutDetailsEditText, editReport.pricingBreakoutComment)
                .addTextChangedListener(new ReportPricingBreakoutCommentWatcher(this));
        setUpField(R.id.rdDemosRepCommentEditText, editReport.followUpComments)
                .addTextChangedListener(new ReportFollowUpCommentsWatcher(this));
        setUpField(R.id.avNumberEditText, editReport.avNumber).addTextChangedListener(new ReportAvNumberWatcher(this));
        setUpField(R.id.avAmountEditText, editReport.avAmount).addTextChangedListener(new ReportAvAmountWatcher(this));
        CheckBox avPriorDemoCheckBox = findViewById(R.id.avPriorDemoCheckBox);
        // The checkbox value is set before its listener for the same reason as the text fields.
        avPriorDemoCheckBox.setChecked(editReport.avPrior);
        avPriorDemoCheckBox.setOnCheckedChangeListener(new ReportCheckedListener(this));

        // files by section, with upload and delete
        fileAdapter = new DemoFileAdapter(this, AppUtils.getStringArrayList(getResources(), R.array.demo_files),
                this, true, true);
        // Adapter positions are section indexes. onActivityResult uses them both with SECTION_KEYS
        // and with findViewHolderForAdapterPosition.
        RecyclerView fileEditContentList = findViewById(R.id.fileEditContentList);
        fileEditContentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        fileEditContentList.setAdapter(fileAdapter);

        // comments with edit and delete
        feedbackAdapter = new CommentAdapter(this, this, true);
        RecyclerView commentList = findViewById(R.id.commentList);
        commentList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        commentList.setAdapter(feedbackAdapter);

        findViewById(R.id.submitUpdateButton).setOnClickListener(new EditReportClickListener(0, this));
        findViewById(R.id.addFeedbackButton).setOnClickListener(new EditReportClickListener(1, this));
        findViewById(R.id.showEditProductSalesButton).setOnClickListener(new EditReportClickListener(2, this));

        // observers
        getViewModel().getHasChanges().observe(this, new EditChangesObserver(this));
        getViewModel().getDemoFilesState().observe(this, new EditFilesObserver(this));
        getViewModel().getFeedbackListState().observe(this, new EditCommentsObserver(this));
        getViewModel().getReportSubmitState().observe(this, new EditReportResultObserver(0, this));
        getViewModel().getReportUpdateState().observe(this, new EditReportResultObserver(1, this));
        getViewModel().getFeedbackAddState().observe(this, new EditReportResultObserver(2, this));
        getViewModel().getDemoFileUploadState().observe(this, new EditUploadObserver(this));
        getViewModel().getDeleteFileState().observe(this, new EditFileDeleteObserver(this));
        getViewModel().getDeleteFeedbackState().observe(this, new EditCommentDeleteObserver(this));

        // the details screen passes what it has loaded; what it has not is fetched here
        DemoFiles files = getIntent().getParcelableExtra("parcel_files");
        ArrayList<Feedback> comments = getIntent().getParcelableArrayListExtra("parcel_comments");
        if (files != null) {
            // Files passed in take the same path as a fetched success.
            handleLoad(this, Resource.success(files));
        } else {
            getViewModel().fetchAllFilesInformation(String.valueOf(editReport.id));
        }
        if (comments != null) {
            handleComments(this, Resource.success(comments));
        } else {
            getViewModel().fetchFeedback(String.valueOf(editReport.id));
        }
    }

    /**
     * This sets the text only. The caller adds the watcher afterwards, so filling the field does
     * not count as an edit.
     */
    private EditText setUpField(int id, String value) {
        EditText editText = findViewById(id);
        editText.setText(value);
        return editText;
    }

    /**
     * A separate copy of the report through its parcel (which leaves out the vendor's category).
     */
    private static Report copyOf(Report report) {
        Parcel parcel = Parcel.obtain();
        report.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data. Reading has to start from 0, or
        // createFromParcel finds nothing to read.
        parcel.setDataPosition(0);
        Report copy = Report.CREATOR.createFromParcel(parcel);
        // The parcel comes from a pool, so it is returned once the copy is built.
        parcel.recycle();
        return copy;
    }

    public final ReportViewModel getViewModel() {
        return (ReportViewModel) viewModel.getValue();
    }

    /**
     * Opens the comment dialog: mode 4 adds the feedback, mode 2 updates it.
     */
    public final void openFeedback(final int mode, final Feedback feedback) {

        View view = getLayoutInflater().inflate(R.layout.dialog_feedback, null);
        ((TextView) view.findViewById(R.id.feedbackDialogHeaderTextView))
                .setText(getString(mode == 4 ? R.string.add_comment : R.string.edit_comment));
        final EditText commentEditText = view.findViewById(R.id.commentEditText);
        final EditText businessNameEditText = view.findViewById(R.id.businessNameEditText);
        final EditText contactEditText = view.findViewById(R.id.contactEditText);
        final EditText emailEditText = view.findViewById(R.id.emailEditText);
        commentEditText.setText(feedback.comment);
        businessNameEditText.setText(feedback.businessName);
        contactEditText.setText(feedback.contact);
        emailEditText.setText(feedback.email);

        // A new dialog is built on every call, with the feedback's current values filled in.
        feedbackDialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.cancelFeedbackButton).setOnClickListener(v -> feedbackDialog.dismiss());
        view.findViewById(R.id.addOrEditFeedbackButton).setOnClickListener(v -> {
            // the list keeps showing the old values until the server has stored the new ones
            Feedback changed = new Feedback(feedback.feedbackId, commentEditText.getText().toString(),
                    businessNameEditText.getText().toString(), emailEditText.getText().toString(),
                    contactEditText.getText().toString(), feedback.demoId);
            // Any mode other than 4 updates the existing feedback.
            if (mode == 4) {
                getViewModel().addNewFeedback(changed);
            } else {
                getViewModel().updateSelectedFeedback(changed);
            }
        });
        feedbackDialog.show();
    }

    // ---------------------------------------------------------------- files

    /**
     * An uploaded file's view button: images open in the zoom dialog, other files in a viewer.
     */
    @Override
    public void onItemChecked(DemoFile file, boolean imageFailed) {
        // If the image failed to show in the row, the file is handed to an external viewer;
        // otherwise it opens in the zoom dialog.
        if (!imageFailed) {
            ZoomImageDialog dialog = new ZoomImageDialog();
            Bundle arguments = new Bundle();
            arguments.putString("zoom_image_url", file.getUri());
            dialog.setArguments(arguments);
            dialog.show(getSupportFragmentManager(), "zoom-image-dialog");
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(file.getUri())));
        }
    }

    /**
     * An uploaded file's delete button.
     */
    @Override
    public void onItemInserted(DemoFile file, int position) {
        getViewModel().deleteSelectedFile(file.id);
    }

    /**
     * A section's choose button: opens the chooser; the files come back in onActivityResult.
     */
    @Override
    public void onItemRemoved(int section) {
        // The chooser's result does not carry the section, so it is kept here until
        // onActivityResult.
        chosenSection = section;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // With several picks the uris arrive in ClipData; with a single pick they may arrive only
        // in getData.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        // onActivityResult checks for the same code.
        startActivityForResult(intent, 4039);
    }

    /**
     * A section's clear button: its chosen files are not uploaded.
     */
    @Override
    public void onItemChanged(int section) {
        // The section's chosen files are dropped before upload, and the flag is recomputed because
        // the pending uploads may now be empty.
        getViewModel().getPickedCheckOutFiles().remove(SECTION_KEYS[section]);
        updateChangeFlag();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves the section's earlier choice as it was.
        if (requestCode != 4039 || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        // the upload reads files, so the chosen content is copied into the cache first
        ArrayList<String> paths = new ArrayList<>();
        // One failed copy discards the whole choice. The section keeps what it had before, and no
        // paths are stored.
        try {
            for (Uri uri : uris) {
                paths.add(copyToCache(uri, SECTION_KEYS[chosenSection]));
            }
        } catch (IOException e) {
            AppUtils.prepareAlert();
            AppUtils.showToast(this, getString(R.string.unexpected_error));
            return;
        }
        // This replaces any earlier choice for the same section.
        getViewModel().getPickedCheckOutFiles().put(SECTION_KEYS[chosenSection], paths);
        RecyclerView fileEditContentList = findViewById(R.id.fileEditContentList);
        // The holder is null when the section's row is not laid out. Then only the stored choice
        // is updated here.
        DemoFileViewHolder holder = (DemoFileViewHolder) fileEditContentList.findViewHolderForAdapterPosition(chosenSection);
        if (holder != null) {
            fileAdapter.bindChosenFiles(holder, paths);
        }
        updateChangeFlag();
    }

    private String copyToCache(Uri uri, String key) throws IOException {
        // The last path segment is used as the name when the provider gives no display name.
        String name = uri.getLastPathSegment();
        Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                name = cursor.getString(0);
            }
            cursor.close();
        }
        // Each section gets its own folder, so equal names in two sections do not collide; within
        // one section, the same name overwrites the earlier copy.
        File folder = new File(getCacheDir(), "uploads/" + key);
        // If the folder cannot be made, the FileOutputStream below fails with an IOException.
        folder.mkdirs();
        File file = new File(folder, name);
        // Both streams are closed even when the copy fails partway.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the content; only the bytes actually read are written.
            for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
                out.write(buffer, 0, read);
            }
        }
        return file.getPath();
    }

    /**
     * Changed when the report differs from the stored one or files wait for upload, as the
     * watchers decide.
     */
    private void updateChangeFlag() {
        // Equality rests on the reports' string forms. When both read the same, only files waiting
        // for upload make the flag true.
        getViewModel().getHasChanges().setValue(!String.valueOf(editReport).equals(String.valueOf(originalReport))
                || !getViewModel().getPickedCheckOutFiles().isEmpty());
    }

    // ---------------------------------------------------------------- comments

    /**
     * A comment's edit button.
     */
    @Override
    public void onChildAdded(Feedback feedback, int position) {
        openFeedback(2, feedback);
    }

    /**
     * A comment's delete button.
     */
    @Override
    public void onChildRemoved(Feedback feedback, int position) {
        getViewModel().deleteSelectedFeedback(feedback.feedbackId);
    }

    // ---------------------------------------------------------------- results

    /**
     * Something is stored on the server: the details screen gets "data_changed" when this one closes.
     */
    private void markDataChanged() {
        // The extra is set again for every stored request, and the result is set each time, so
        // closing at any point reports it.
        result.putExtra("data_changed", true);
        setResult(RESULT_OK, result);
    }

    /**
     * Shows the loading dialog while the request runs; false (and an error toast) when it failed.
     */
    private boolean finished(Resource resource) {
        // LOADING returns false, so the handlers act only on the final state.
        if (resource.status == Resource.Status.LOADING) {
            loadingDialog.show();
            return false;
        }
        // The dialog is dismissed for both success and error.
        loadingDialog.dismiss();
        if (resource.status == Resource.Status.ERROR) {
            AppUtils.prepareAlert();
            AppUtils.showToast(this, getString(R.string.network_error));
            return false;
        }
        return true;
    }

    /**
     * The change flag: the bottom button saves the changes, or submits the report when there is none.
     */
    public static final void handleChangeFlag(EditReportActivity activity, boolean changed) {
        ((TextView) activity.findViewById(R.id.submitUpdateButton))
                .setText(activity.getString(changed ? R.string.save_changes : R.string.submit_report));
    }

    /**
     * The report's files.
     */
    public static final void handleLoad(EditReportActivity activity, Resource resource) {
        // The adapter gets the whole resource and draws the loading, error or success state from
        // it.
        activity.fileAdapter.loadState = resource;
        activity.fileAdapter.notifyDataSetChanged();
        if (resource.status == Resource.Status.ERROR) {
            AppUtils.prepareAlert();
            AppUtils.showToast(activity, activity.getString(R.string.network_error));
        }
    }

    /**
     * The report's comments.
     */
    public static final void handleComments(EditReportActivity activity, Resource resource) {
        // isLoading is cleared by both success and error.
        activity.feedbackAdapter.isLoading = resource.status == Resource.Status.LOADING;
        if (resource.status == Resource.Status.SUCCESS) {
            ArrayList<Feedback> comments = (ArrayList<Feedback>) resource.data;
            // Missing data shows as an empty list.
            activity.feedbackAdapter.comments = comments == null ? new ArrayList<>() : comments;
        } else if (resource.status == Resource.Status.ERROR) {
            AppUtils.prepareAlert();
            AppUtils.showToast(activity, activity.getString(R.string.network_error));
        }
        activity.feedbackAdapter.notifyDataSetChanged();
    }

    /**
     * The saved report: it is the stored one from now on.
     */
    public static final void handleUpdateResult(EditReportActivity activity, Resource resource) {
        if (activity.finished(resource)) {
            // This is a separate copy, not the same object, so later edits to editReport do not
            // also change originalReport.
            activity.originalReport = copyOf(activity.editReport);
            activity.updateChangeFlag();
            activity.markDataChanged();
            AppUtils.showToast(activity, activity.getString(R.string.changes_saved));
        }
    }

    /**
     * The uploaded files: the chosen ones are cleared and the sections reloaded.
     */
    public static final void handleUploadResult(EditReportActivity activity, Resource resource) {
        if (activity.finished(resource)) {
            // The choices are cleared only after a successful upload, so a failed upload keeps
            // them for another try.
            activity.getViewModel().getPickedCheckOutFiles().clear();
            activity.updateChangeFlag();
            activity.markDataChanged();
            activity.getViewModel().fetchAllFilesInformation(String.valueOf(activity.editReport.id));
        }
    }

    /**
     * A deleted file.
     */
    public static final void handleDelete(EditReportActivity activity, Resource resource) {
        if (activity.finished(resource)) {
            activity.markDataChanged();
            activity.getViewModel().fetchAllFilesInformation(String.valueOf(activity.editReport.id));
        }
    }

    /**
     * A deleted comment.
     */
    public static final void handleDeleteFeedbackResult(EditReportActivity activity, Resource resource) {
        if (activity.finished(resource)) {
            activity.markDataChanged();
            activity.getViewModel().fetchFeedback(String.valueOf(activity.editReport.id));
        }
    }

    /**
     * An added or updated comment.
     */
    public static final void handleFeedbackResult(EditReportActivity activity, Resource resource) {
        if (activity.finished(resource)) {
            // The dialog closes only on success, so a failed request keeps the typed text.
            activity.feedbackDialog.dismiss();
            activity.markDataChanged();
            activity.getViewModel().fetchFeedback(String.valueOf(activity.editReport.id));
        }
    }

    /**
     * The submitted report: the status changed, back to the details screen.
     */
    public static final void handleSubmitResult(EditReportActivity activity, Resource resource) {
        if (activity.finished(resource)) {
            // Any "data_changed" extra put earlier stays in the same result.
            activity.result.putExtra("status_changed", true);
            activity.setResult(RESULT_OK, activity.result);
            activity.finish();
        }
    }

    /**
     * EditStatusObserver's entry: the same as a submit result.
     */
    public static final void handleStatus(EditReportActivity activity, Resource resource) {
        handleSubmitResult(activity, resource);
    }

    /**
     * EditSaveObserver's entry: the same as an update result.
     */
    public static final void handleSave(EditReportActivity activity, Resource resource) {
        handleUpdateResult(activity, resource);
    }

    /**
     * EditReportListener's entry: the same as an update result.
     */
    public static final void handleReportResource(EditReportActivity activity, Resource resource) {
        handleUpdateResult(activity, resource);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Back closes the screen with whatever result has been set so far.
        onBackPressed();
        return true;
    }
}
