package com.solnotor.rddemos.views.vendorfiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solnotor.rddemos.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.data.local.AppDao;
import app.ui.ids.ViewIds;
import app.upload.model.LocalFile;
import app.upload.model.VendorFile;
import kotlin.jvm.internal.Reflection;
import testsupport.AppTest;

/** The vendor documents screen lists, shows and downloads the documents it was given. */
public class VendorFilesActivityTest extends AppTest {

    /** Vendor 1's documents of a type, as GET vendors/1/vendor-documents-by-type/{type} serves them. */
    private static ArrayList<VendorFile> documents(String type) {
        ArrayList<VendorFile> files = new ArrayList<>();
        for (JsonElement e : server.data().getAsJsonArray("vendor_documents")) {
            JsonObject d = e.getAsJsonObject();
            if (d.get("vendor_id").getAsInt() != 1 || !type.equals(d.get("type").getAsString())) continue;
            String url = server.baseUrl().replace("api/v1/", "files/" + d.get("file_key").getAsString() + "/" + d.get("name").getAsString());
            files.add(new VendorFile(d.get("id").getAsInt(), url, d.get("name").getAsString(), d.get("uploaded").getAsString(),
                    1, d.get("status").getAsString(), type));
        }
        return files;
    }

    private static VendorFilesActivity open(int fileType, ArrayList<VendorFile> files, boolean storageGranted) {
        Application app = RuntimeEnvironment.getApplication();
        if (storageGranted) shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, VendorFilesActivity.class)
                .putExtra("vendor_file_type", fileType)
                .putParcelableArrayListExtra("vendor_files", files);
        VendorFilesActivity activity = Robolectric.buildActivity(VendorFilesActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.vendorFilesRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return activity;
    }

    private static View row(VendorFilesActivity activity, int position) {
        RecyclerView list = activity.findViewById(ViewIds.vendorFilesRecyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Dialog dialog) {
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirmButton).performClick();
    }

    private static List<LocalFile> records(int id) {
        AppDao dao = GlobalContext.get().getKoin().get(Reflection.getOrCreateKotlinClass(AppDao.class), null, null);
        return dao.getFilesByIdAndEntity(id, 1);
    }

    @Test
    public void listsTheDocumentsItWasGiven() {
        VendorFilesActivity activity = open(1, documents("pos"), true);

        assertEquals("pos documents", ((TextView) activity.findViewById(ViewIds.toolbarTextView)).getText().toString());
        assertEquals("acme-pos-spring.pdf", ((TextView) row(activity, 0).findViewById(ViewIds.vendorFileUpdatedDateTextView)).getText().toString());
        assertEquals("acme-shelf-talker.png", ((TextView) row(activity, 1).findViewById(ViewIds.vendorFileUpdatedDateTextView)).getText().toString());
        assertEquals(activity.getString(R.string.reached_the_end),
                ((TextView) row(activity, 2).findViewById(ViewIds.listLoadingStatusTextView)).getText().toString());
    }

    @Test
    public void downloadStoresTheServersBytesAndARoomRecord() throws Exception {
        VendorFilesActivity activity = open(1, documents("pos"), true);

        row(activity, 0).findViewById(ViewIds.vendorFileDownloadButton).performClick();
        click(ShadowDialog.getLatestDialog());
        await(() -> !records(1).isEmpty());

        LocalFile record = records(1).get(0);
        assertEquals("acme-pos-spring.pdf", record.name);
        assertEquals("%PDF-1.4 Acme POS spring flyer", new String(Files.readAllBytes(new File(record.path).toPath()), "UTF-8"));
        assertTrue(record.path.endsWith(".pdf"));
        assertEquals(activity.getString(R.string.downloaded_path_remembered), ShadowToast.getTextOfLatestToast());
        // The downloaded file opens right away.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void aDocumentNeverDownloadedOffersTheDownloadAndIsThenOpenedFromTheDevice() {
        VendorFilesActivity activity = open(2, documents("vpi"), true);
        assertEquals("vpi documents", ((TextView) activity.findViewById(ViewIds.toolbarTextView)).getText().toString());

        row(activity, 0).findViewById(ViewIds.vendorFileShowButton).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.no_file_found_to_show),
                ((TextView) offer.findViewById(R.id.confirmTextView)).getText().toString());
        click(offer);
        await(() -> !records(3).isEmpty());
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        shadowOf(activity).getNextStartedActivity();
        int dialogs = ShadowDialog.getShownDialogs().size();

        row(activity, 0).findViewById(ViewIds.vendorFileShowButton).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertTrue(view.getData().toString().endsWith(new File(records(3).get(0).path).getName()));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void anImageIsShownZoomedFromItsUrl() {
        ArrayList<VendorFile> files = documents("pos");
        VendorFilesActivity activity = open(1, files, true);

        row(activity, 1).findViewById(ViewIds.vendorFileShowButton).performClick();
        ShadowLooper.idleMainLooper();

        DialogFragment zoom = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("zoom-image-dialog");
        assertNotNull(zoom);
        assertEquals(files.get(1).getUri(), zoom.getArguments().getString("zoom_image_url"));
    }

    @Test
    public void withoutStoragePermissionTheDownloadAsksForItFirst() {
        VendorFilesActivity activity = open(1, documents("pos"), false);

        row(activity, 0).findViewById(ViewIds.vendorFileDownloadButton).performClick();

        assertEquals(4446, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
