/*
 * Groups DemoFile records into eight categories, each mapped by Gson from an upper-case JSON key
 * such as SHELF_PICTURE or VENDOR_REQUESTED to its own list. The lists go through a Parcel one
 * after another with no tags, so the sequence in writeToParcel and the argument order in
 * DemoFilesCreator must match. Every element is rebuilt through DemoFile.CREATOR. equals, hashCode
 * and toString walk the same eight lists in that order, and in equals a null list never matches an
 * empty one.
 */
package app.upload.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DemoFiles implements Parcelable {

    public static final DemoFilesCreator CREATOR = new DemoFilesCreator();

    public static final class DemoFilesCreator implements Creator<DemoFiles> {

        public DemoFilesCreator() {
        }

        @NotNull
        @Override
        public DemoFiles createFromParcel(@NotNull Parcel parcel) {
            // Arguments follow the constructor's parameter order, which matches the write order;
            // swapping two lines would put one category's files into another with no error, since
            // nothing in the parcel names the lists.
            return new DemoFiles(
                parcel.createTypedArrayList(DemoFile.CREATOR), // shelfPictures
                parcel.createTypedArrayList(DemoFile.CREATOR), // tablePictures
                parcel.createTypedArrayList(DemoFile.CREATOR), // adjustmentVoucherFiles
                parcel.createTypedArrayList(DemoFile.CREATOR), // salesSheetFiles
                parcel.createTypedArrayList(DemoFile.CREATOR), // presentationDisplayPictures
                parcel.createTypedArrayList(DemoFile.CREATOR), // pinkStoreProductAvFiles
                parcel.createTypedArrayList(DemoFile.CREATOR), // alphaFiles
                parcel.createTypedArrayList(DemoFile.CREATOR)  // vendorRequestedFiles
            );
        }

        @NotNull
        @Override
        public DemoFiles[] newArray(int size) {
            return new DemoFiles[size];
        }
    }

    /**
     * When Gson builds an instance through the no-arg constructor, a category whose key is absent
     * from the JSON keeps its null value.
     */
    @Expose @SerializedName("SHELF_PICTURE") public ArrayList<DemoFile> shelfPictures;
    @Expose @SerializedName("TABLE_PICTURE") public ArrayList<DemoFile> tablePictures;
    @Expose @SerializedName("ADJUSTMENT_VOUCHER") public ArrayList<DemoFile> adjustmentVoucherFiles;
    @Expose @SerializedName("SALES_SHEET") public ArrayList<DemoFile> salesSheetFiles;
    @Expose @SerializedName("PRESENTATION_DISPLAY_PICTURE") public ArrayList<DemoFile> presentationDisplayPictures;
    @Expose @SerializedName("PINK_STORE_PRODUCT_AV") public ArrayList<DemoFile> pinkStoreProductAvFiles;
    @Expose @SerializedName("ALPHA") public ArrayList<DemoFile> alphaFiles;
    @Expose @SerializedName("VENDOR_REQUESTED") public ArrayList<DemoFile> vendorRequestedFiles;

    public DemoFiles() {
        // All eight categories start null, not empty, so code reading a field has to allow for
        // null.
        this(null, null, null, null, null, null, null, null);
    }

    public DemoFiles(
        ArrayList<DemoFile> shelfPictures,
        ArrayList<DemoFile> tablePictures,
        ArrayList<DemoFile> adjustmentVoucherFiles,
        ArrayList<DemoFile> salesSheetFiles,
        ArrayList<DemoFile> presentationDisplayPictures,
        ArrayList<DemoFile> pinkStoreProductAvFiles,
        ArrayList<DemoFile> alphaFiles,
        ArrayList<DemoFile> vendorRequestedFiles
    ) {
        this.shelfPictures = shelfPictures;
        this.tablePictures = tablePictures;
        this.adjustmentVoucherFiles = adjustmentVoucherFiles;
        this.salesSheetFiles = salesSheetFiles;
        this.presentationDisplayPictures = presentationDisplayPictures;
        this.pinkStoreProductAvFiles = pinkStoreProductAvFiles;
        this.alphaFiles = alphaFiles;
        this.vendorRequestedFiles = vendorRequestedFiles;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        // writeTypedList records a null list as a marker that createTypedArrayList turns back into
        // null, so each category keeps its null-or-empty state across the parcel.
        parcel.writeTypedList(shelfPictures);
        parcel.writeTypedList(tablePictures);
        parcel.writeTypedList(adjustmentVoucherFiles);
        parcel.writeTypedList(salesSheetFiles);
        parcel.writeTypedList(presentationDisplayPictures);
        parcel.writeTypedList(pinkStoreProductAvFiles);
        parcel.writeTypedList(alphaFiles);
        parcel.writeTypedList(vendorRequestedFiles);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DemoFiles)) {
            return false;
        }

        DemoFiles otherDemoFiles = (DemoFiles) other;
        // Each list is compared with an equality that treats two nulls as equal, and two lists
        // match only when they hold equal DemoFile values in the same order.
        return
            Intrinsics.areEqual(shelfPictures, otherDemoFiles.shelfPictures) &&
            Intrinsics.areEqual(tablePictures, otherDemoFiles.tablePictures) &&
            Intrinsics.areEqual(adjustmentVoucherFiles, otherDemoFiles.adjustmentVoucherFiles) &&
            Intrinsics.areEqual(salesSheetFiles, otherDemoFiles.salesSheetFiles) &&
            Intrinsics.areEqual(presentationDisplayPictures, otherDemoFiles.presentationDisplayPictures) &&
            Intrinsics.areEqual(pinkStoreProductAvFiles, otherDemoFiles.pinkStoreProductAvFiles) &&
            Intrinsics.areEqual(alphaFiles, otherDemoFiles.alphaFiles) &&
            Intrinsics.areEqual(vendorRequestedFiles, otherDemoFiles.vendorRequestedFiles);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running total by 31 before adding the next list's hash, with
        // null lists counting 0. All lists null gives 0. Only vendorRequestedFiles set gives its
        // own hash. Only alphaFiles set, with hash h, gives 31h.
        return (
            ((((((
            (shelfPictures != null ? shelfPictures.hashCode() : 0) * 31 +
            (tablePictures != null ? tablePictures.hashCode() : 0)) * 31 +
            (adjustmentVoucherFiles != null ? adjustmentVoucherFiles.hashCode() : 0)) * 31 +
            (salesSheetFiles != null ? salesSheetFiles.hashCode() : 0)) * 31 +
            (presentationDisplayPictures != null ? presentationDisplayPictures.hashCode() : 0)) * 31 +
            (pinkStoreProductAvFiles != null ? pinkStoreProductAvFiles.hashCode() : 0)) * 31 +
            (alphaFiles != null ? alphaFiles.hashCode() : 0)) * 31 +
            (vendorRequestedFiles != null ? vendorRequestedFiles.hashCode() : 0)
        );
    }

    @NotNull
    @Override
    public String toString() {
        // Printing a list calls DemoFile.toString on each element, so the output shows only the
        // five stored fields of every file.
        return "DemoFiles(" +
            "shelfPictures=" + shelfPictures + ", " +
            "tablePictures=" + tablePictures + ", " +
            "adjustmentVoucherFiles=" + adjustmentVoucherFiles + ", " +
            "salesSheetFiles=" + salesSheetFiles + ", " +
            "presentationDisplayPictures=" + presentationDisplayPictures + ", " +
            "pinkStoreProductAvFiles=" + pinkStoreProductAvFiles + ", " +
            "alphaFiles=" + alphaFiles + ", " +
            "vendorRequestedFiles=" + vendorRequestedFiles +
        ")";
    }
}
