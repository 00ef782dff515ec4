/*
 * Holds one vendor file record read from JSON through Gson (id, url, name, uploaded, vendor_id,
 * status, type) and passes it through a Parcel. It follows DemoFile's layout: writeToParcel writes
 * the seven stored fields and then the derived getUri and getExtension strings. VendorFileCreator
 * reads the seven fields back in order and discards the derived pair. equals, hashCode and
 * toString use only the seven stored fields.
 */
package app.upload.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.files.FileUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VendorFile implements Parcelable {

    public static final VendorFileCreator CREATOR = new VendorFileCreator();

    public static final class VendorFileCreator implements Creator<VendorFile> {

        public VendorFileCreator() {
        }

        @NotNull
        @Override
        public VendorFile createFromParcel(@NotNull Parcel parcel) {
            // Arguments are read in the exact write order: id, then the url, name and uploaded
            // strings, then vendorId, then status and type.
            VendorFile vendorFile = new VendorFile(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            );

            // Reading the two derived strings leaves the parcel just past this record, which keeps
            // the next element of a typed list aligned.
            parcel.readString(); // uri
            parcel.readString(); // extension
            return vendorFile;
        }

        @NotNull
        @Override
        public VendorFile[] newArray(int size) {
            return new VendorFile[size];
        }
    }

    @Expose @SerializedName("id") public int id;
    @Expose @SerializedName("url") public String url;
    @Expose @SerializedName("name") public String name;
    @Expose @SerializedName("uploaded") public String uploaded;
    @Expose @SerializedName("vendor_id") public int vendorId;
    @Expose @SerializedName("status") public String status;
    @Expose @SerializedName("type") public String type;

    public VendorFile() {
        this(0, null, null, null, 0, null, null);
    }

    public VendorFile(
        int id,
        String url,
        String name,
        String uploaded,
        int vendorId,
        String status,
        String type
    ) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.uploaded = uploaded;
        this.vendorId = vendorId;
        this.status = status;
        this.type = type;

        // uri and extension are computed on construction but not stored
        FileUtils.stripQuery(this.url);
        getExtension();
    }

    public final String getUri() {
        return FileUtils.stripQuery(url);
    }

    @NotNull
    public final String getExtension() {
        String uri = getUri();
        // getUri must return a non-null string here because lastIndexOf is called on it. The
        // extension is taken only after the last slash, so "/v/report.pdf" (dot 9, slash 2) gives
        // ".pdf" and "/v.1/readme" (dot 2, slash 4) gives an empty string.
        int index = uri.lastIndexOf(".");

        return index > uri.lastIndexOf("/") ? uri.substring(index) : "";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(url);
        parcel.writeString(name);
        parcel.writeString(uploaded);
        parcel.writeInt(vendorId);
        parcel.writeString(status);
        parcel.writeString(type);
        parcel.writeString(getUri());
        parcel.writeString(getExtension());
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

        if (!(other instanceof VendorFile)) {
            return false;
        }

        VendorFile otherVendorFile = (VendorFile) other;
        // uploaded and status compare as plain strings, with two nulls treated as equal, so two
        // records that differ only in status are not equal.
        return
            id == otherVendorFile.id &&
            Intrinsics.areEqual(url, otherVendorFile.url) &&
            Intrinsics.areEqual(name, otherVendorFile.name) &&
            Intrinsics.areEqual(uploaded, otherVendorFile.uploaded) &&
            vendorId == otherVendorFile.vendorId &&
            Intrinsics.areEqual(status, otherVendorFile.status) &&
            Intrinsics.areEqual(type, otherVendorFile.type);
    }

    @Override
    public int hashCode() {
        // Folds the seven terms with factor 31 in field order, with null strings as 0; for id 1
        // and every other field null or 0 the steps run 31, 961, 29791, 923521, 28629151,
        // 887503681.
        return (
           (
               (
                   (
                       (
                           (
                               (
                                   (
                                       (
                                           (id * 31) + (url != null ? url.hashCode() : 0)
                                       ) * 31
                                   ) + (name != null ? name.hashCode() : 0)
                               ) * 31
                           ) + (uploaded != null ? uploaded.hashCode() : 0)
                       ) * 31
                   ) + vendorId
               ) * 31
           ) + (status != null ? status.hashCode() : 0)
        ) * 31
            + (type != null ? type.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "VendorFile(" +
            "id=" + id + ", " +
            "url=" + url + ", " +
            "name=" + name + ", " +
            "uploaded=" + uploaded + ", " +
            "vendorId=" + vendorId + ", " +
            "status=" + status + ", " +
            "type=" + type +
        ")";
    }
}
