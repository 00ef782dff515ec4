package com.solnotor.rddemos.views.capture;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.otaliastudios.cameraview.CameraUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.StandInCamera;
import com.solnotor.rddemos.R;

import app.capture.CaptureCallback;
import app.capture.CaptureLayoutObserver;
import app.capture.CaptureState;
import app.demo.search.LoadingDialog;
import app.files.PermissionHelper;
import app.files.Resource;
import app.location.LocationLiveData;
import app.location.StandInLocationClient;
import app.report.ReportViewModel;
import app.ui.ids.ViewIds;
import app.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

/**
 * Check-in at a demo: a table picture and a white AV picture (taken, previewed, kept or retaken), a note and the
 * location, sent for the report given as the extra "report_id".
 */
public final class CaptureActivity extends AppCompatActivity {

    /** Layouts that switchLayoutOf shows: the form, the camera, the preview of the picture just taken. */
    public static final int FORM = 0, CAMERA = 1, PREVIEW = 2;

    public CaptureState captureState;
    public ReportViewModel viewModel;
    public LocationLiveData locationLiveData;
    public PermissionHelper permissionHelper;
    public LoadingDialog loadingDialog;
    public final CameraListener cameraListener = new CameraListener();

    public CameraView cameraView;
    public ImageView capturedImagePreview;
    public EditText checkInNotesEditText;

    public int reportId;
    /** The picture shown in the preview, kept or retaken from there. */
    public File capturedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);

        // Without the extra the id is 0, and a check-in is still sent with it.
        reportId = getIntent().getIntExtra("report_id", 0);
        captureState = (CaptureState) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(CaptureState.class), null, null);
        viewModel = (ReportViewModel) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(ReportViewModel.class), null, null);
        locationLiveData = ComponentCallbackExtKt.getKoin(this).get(Reflection.getOrCreateKotlinClass(LocationLiveData.class), null, null);
        permissionHelper = new PermissionHelper(this);
        loadingDialog = new LoadingDialog(this);

        cameraView = findViewById(ViewIds.cameraView);
        // Without a camera no lifecycle owner is set; takePicture then uses StandInCamera instead
        // of this view.
        if (CameraUtils.hasCameras(this)) {
            // the camera opens and closes with this screen
            cameraView.setLifecycleOwner(this);
        }
        // The listener is added in both cases; without a camera takePicture passes this same
        // listener to StandInCamera.
        cameraView.addCameraListener(cameraListener);
        capturedImagePreview = findViewById(ViewIds.capturedImagePreview);
        checkInNotesEditText = findViewById(ViewIds.checkInNotesEditText);

        // The field numbers 0 and 1 are what keepPicture uses to pick the list in pickedFiles and
        // the text view to update.
        findViewById(ViewIds.tableCartFileViewChoiceButton).setOnClickListener(v -> openCamera(0));
        findViewById(ViewIds.avFileViewChoiceButton).setOnClickListener(v -> openCamera(1));
        findViewById(ViewIds.captureButton).setOnClickListener(v -> takePicture());
        findViewById(ViewIds.recaptureButton).setOnClickListener(v -> retakePicture());
        findViewById(ViewIds.doneButton).setOnClickListener(v -> keepPicture());
        findViewById(ViewIds.checkInButton).setOnClickListener(v -> checkIn());
        findViewById(ViewIds.cancelCheckInButton).setOnClickListener(v -> finish());

        captureState.getLayoutLiveData().observe(this, new CaptureLayoutObserver<>(this));
        locationLiveData.observe(this, location -> {
            if (location.status == Resource.Status.ERROR) {
                AppUtils.showToast(this, getString(R.string.location_not_available));
            }
        });
        viewModel.getCheckInState().observe(this, this::handleCheckInState);

        String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (!permissionHelper.hasAllPermissions(locationPermissions)) {
            // 4449 is matched in onRequestPermissionsResult; both places must use the same code.
            permissionHelper.requestPermissions(locationPermissions, 4449);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the location live data stops its updates whenever this screen stops observing it
        if (permissionHelper.hasAllPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) {
            if (locationLiveData.fusedLocationClient instanceof StandInLocationClient) {
                // no Play services here, so no location settings to check
                StandInLocationClient.start(locationLiveData);
            } else {
                locationLiveData.startLocationUpdates();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // once granted, onResume starts the location updates
        if (requestCode == 4449 && !permissionHelper.allGranted(grantResults)) {
            AppUtils.showToast(this, getString(R.string.have_to_grant_permission));
        }
    }

    /** Back on the camera or the preview returns to the form with the pictures kept so far; on the form it leaves. */
    @Override
    public void onBackPressed() {
        // Before any layout is set the value is null, which counts as the form.
        Integer layout = captureState.getLayoutLiveData().getValue();
        if (layout == null || layout == FORM) {
            super.onBackPressed();
            return;
        }
        // A non-null capturedFile is never in pickedFiles, since keepPicture clears it right after
        // adding the path, so deleting it loses no kept picture.
        if (capturedFile != null) {
            // the previewed picture was not kept
            capturedFile.delete();
            capturedFile = null;
        }
        captureState.getLayoutLiveData().setValue(FORM);
    }

    /** Opens the camera for a check-in field: 0 table picture, 1 white AV. */
    public final void openCamera(int field) {
        // The field is stored before the camera shows, so the picture kept later goes to this
        // field.
        captureState.setSelectedIndex(field);
        captureState.getLayoutLiveData().setValue(CAMERA);
    }

    public final void takePicture() {
        // Same test as in onCreate, so the camera view is used only when it was tied to this
        // screen's lifecycle.
        if (CameraUtils.hasCameras(this)) {
            cameraView.takePicture();
        } else {
            // no camera on this device (e.g. under Robolectric)
            StandInCamera.takePicture(cameraListener);
        }
    }

    public final void retakePicture() {
        // This file was never added to pickedFiles, so deleting it leaves the kept pictures
        // intact.
        capturedFile.delete();
        capturedFile = null;
        captureState.getLayoutLiveData().setValue(CAMERA);
    }

    /** Keeps the previewed picture for the selected field and goes back to the form. */
    public final void keepPicture() {
        int field = captureState.getSelectedIndex();
        // Each field keeps a list that grows with every kept picture; it is created on the first
        // one.
        ArrayList<String> paths = captureState.pickedFiles.get(field);
        if (paths == null) {
            paths = new ArrayList<>();
            captureState.pickedFiles.put(field, paths);
        }
        paths.add(capturedFile.getPath());
        capturedFile = null;

        StringBuilder names = new StringBuilder();
        for (String path : paths) {
            // Kept files check-in-1.jpg and check-in-2.jpg show as
            // "check-in-1.jpg\ncheck-in-2.jpg", one name per line.
            names.append(names.length() == 0 ? "" : "\n").append(new File(path).getName());
        }
        // Field 0 updates the table list; any other field updates the AV list.
        TextView chosenFiles = findViewById(field == 0 ? ViewIds.tableCartChosenFilesNameTextView : ViewIds.avChosenFilesNameTextView);
        chosenFiles.setText(names);
        captureState.getLayoutLiveData().setValue(FORM);
    }

    public final void checkIn() {
        Resource<Location> location = locationLiveData.getValue();
        // Without a successful location nothing is sent; a loading or error value gets the same
        // toast.
        if (location == null || location.status != Resource.Status.SUCCESS) {
            AppUtils.showToast(this, getString(R.string.location_not_available));
            return;
        }
        viewModel.checkIn(reportId, location.data, checkInNotesEditText.getText().toString(), captureState.pickedFiles);
    }

    public final void handleCheckInState(Resource<Boolean> checkIn) {
        switch (checkIn.status) {
            case LOADING:
                loadingDialog.show();
                break;
            case SUCCESS:
                loadingDialog.dismiss();
                // A success whose data is false or null counts as a network error and the screen
                // stays open.
                if (Boolean.TRUE.equals(checkIn.data)) {
                    AppUtils.showToast(this, getString(R.string.checked_in));
                    setResult(RESULT_OK);
                    finish();
                } else {
                    AppUtils.showToast(this, getString(R.string.network_error));
                }
                break;
            case ERROR:
                loadingDialog.dismiss();
                AppUtils.prepareAlert();
                AppUtils.showToast(this, getString(R.string.network_error));
                break;
            default:
                break;
        }
    }

    /** Shows the form, the camera or the preview (FORM, CAMERA, PREVIEW). */
    public static final void switchLayoutOf(CaptureActivity activity, int layout) {
        // Only these two layouts are toggled; FORM, or any other value, hides both.
        activity.findViewById(ViewIds.captureLayout).setVisibility(layout == CAMERA ? View.VISIBLE : View.GONE);
        activity.findViewById(ViewIds.previewLayout).setVisibility(layout == PREVIEW ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes the camera's pictures: each is written to a file of its own and then previewed.
     */
    public final class CameraListener extends com.otaliastudios.cameraview.CameraListener {

        @Override
        public void onPictureTaken(PictureResult result) {
            // The result is kept in captureState so onPictureSaved can build the preview from it
            // once the file is written.
            captureState.setCaptureSession(result);
            File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // System.nanoTime gives each picture its own file name, so a new picture does not
            // overwrite an earlier one.
            result.toFile(new File(folder, "check-in-" + System.nanoTime() + ".jpg"), new CaptureCallback(this));
        }

        /** The picture of the capture session is in the file (null if it could not be written). */
        public void onPictureSaved(File file) {
            if (file == null) {
                AppUtils.showToast(CaptureActivity.this, getString(R.string.picture_not_saved));
                return;
            }
            capturedFile = file;
            // The preview bitmap is limited to 1024 x 1024; the file keeps the picture as written.
            captureState.getCaptureSession().toBitmap(1024, 1024, capturedImagePreview::setImageBitmap);
            // capturedFile is set before PREVIEW shows, so back, retake and keep all find the
            // picture.
            captureState.getLayoutLiveData().setValue(PREVIEW);
        }
    }
}
