/*
 * Holds one file record read from JSON through Gson (keys id, url, name, type, demo_id) and moves
 * it between Android components in a Parcel. writeToParcel writes the five stored fields and then
 * two derived strings, getUri and getExtension. DemoFileCreator reads the five fields back in the
 * same order and drops the derived pair, which the constructor can rebuild from url. equals,
 * hashCode and toString cover only the five stored fields.
 */
package app.upload.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.files.FileUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DemoFile implements Parcelable {

    /**
     * Android finds this public static CREATOR field by name to rebuild instances, and DemoFiles
     * and DemoFileUpload pass it to createTypedArrayList for their lists.
     */
    public static final DemoFileCreator CREATOR = new DemoFileCreator();

    public static final class DemoFileCreator implements Parcelable.Creator<DemoFile> {

        public DemoFileCreator() {
        }

        @Override
        @NotNull
        public DemoFile createFromParcel(@NotNull Parcel parcel) {
            DemoFile demoFile = new DemoFile(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            );

            // The two derived strings are read and discarded so the parcel position ends just past
            // this record; without these reads the next record in a typed list would start at the
            // uri string.
            parcel.readString(); // uri
            parcel.readString(); // extension
            return demoFile;
        }

        @NotNull
        @Override
        public DemoFile[] newArray(int size) {
            return new DemoFile[size];
        }
    }

    @Expose @SerializedName("id") public int id;
    @Expose @SerializedName("url") public String url;
    @Expose @SerializedName("name") public String name;
    @Expose @SerializedName("type") public String type;
    @Expose @SerializedName("demo_id") public int demoId;

    public DemoFile() {
        this(0, null, null, null, 0);
    }

    public DemoFile(
        int id,
        String url,
        String name,
        String type,
        int demoId
    ) {
        this.id = id;
        this.url = url;
        this.name = name;
        this.type = type;
        this.demoId = demoId;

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
        // A dot counts only after the last slash, and the result keeps the dot. For
        // "/dir/photo.jpg" the dot is at 10 and the slash at 4, giving ".jpg". For "/dir.v2/file"
        // 4 > 7 is false, giving an empty string. With no dot, -1 never exceeds the slash index.
        int index = uri.lastIndexOf(".");

        return index > uri.lastIndexOf("/") ? uri.substring(index) : "";
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(url);
        parcel.writeString(name);
        parcel.writeString(type);
        parcel.writeInt(demoId);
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

        if (!(other instanceof DemoFile)) {
            return false;
        }

        DemoFile otherDemoFile = (DemoFile)other;
        return
            id == otherDemoFile.id &&
            Intrinsics.areEqual(url, otherDemoFile.url) &&
            Intrinsics.areEqual(name, otherDemoFile.name) &&
            Intrinsics.areEqual(type, otherDemoFile.type) &&
            demoId == otherDemoFile.demoId;
    }

    @Override
    public int hashCode() {
        // Folds the same five fields as equals with factor 31, null strings counting 0; for id 1
        // and every other field null or 0 the result is 31, 961, 29791, then 923521.
        return (
            ((
                ((
                    ((31 * id) + (url != null ? url.hashCode() : 0)) * 31)
                    + (name != null ? name.hashCode() : 0)
                ) * 31)
                + (type != null ? type.hashCode() : 0)
            ) * 31
        ) + demoId;
    }

    @NotNull
    @Override
    public String toString() {
        return "DemoFile(" +
            "id=" + id + ", " +
            "url=" + url + ", " +
            "name=" + name + ", " +
            "type=" + type + ", " +
            "demoId=" + demoId +
        ")";
    }
}
