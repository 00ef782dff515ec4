/*
 * Wraps a list of DemoFile records and a message string taken from the JSON keys files and
 * message, and carries both through a Parcel. writeToParcel writes the list with writeTypedList
 * and then the message. The creator reads them back in that order, rebuilding each element through
 * DemoFile.CREATOR. equals and hashCode compare the list element by element with DemoFile.equals,
 * so order matters.
 */
package app.upload.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DemoFileUpload implements Parcelable {

    public static final DemoFileUploadCreator CREATOR = new DemoFileUploadCreator();

    public static final class DemoFileUploadCreator implements Creator<DemoFileUpload> {

        public DemoFileUploadCreator() {
        }

        @NotNull
        @Override
        public DemoFileUpload createFromParcel(@NotNull Parcel parcel) {
            // createTypedArrayList returns null when the writer stored a null list, so a null
            // files field comes back as null rather than as an empty list.
            return new DemoFileUpload(
                parcel.createTypedArrayList(DemoFile.CREATOR),
                parcel.readString()
            );
        }

        @NotNull
        @Override
        public DemoFileUpload[] newArray(int size) {
            return new DemoFileUpload[size];
        }
    }

    @Expose @SerializedName("files") public ArrayList<DemoFile> files;
    @Expose @SerializedName("message") public String message;

    public DemoFileUpload() {
        this(null, null);
    }

    public DemoFileUpload(ArrayList<DemoFile> files, String message) {
        this.files = files;
        this.message = message;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeTypedList(files);
        parcel.writeString(message);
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

        if (!(other instanceof DemoFileUpload)) {
            return false;
        }

        DemoFileUpload otherDemoFileUpload = (DemoFileUpload)other;
        return
            Intrinsics.areEqual(files, otherDemoFileUpload.files) &&
            Intrinsics.areEqual(message, otherDemoFileUpload.message);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so an instance with both fields null hashes to 0, and the files
        // hash is weighted by 31 before the message hash is added.
        return (
            (files != null ? files.hashCode() : 0) * 31 +
            (message != null ? message.hashCode() : 0)
        );
    }

    @NotNull
    @Override
    public String toString() {
        return "DemoFileUpload(" +
            "demoFiles=" + files + ", " +
            "message=" + message +
        ")";
    }
}
