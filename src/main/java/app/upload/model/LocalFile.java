/*
 * Describes a file kept on the device by id, path, name, owning entity id and type, and carries it
 * between Android components in a Parcel. It has no Gson annotations and no derived values.
 * writeToParcel and LocalFileCreator move exactly five fields in the order id, path, name,
 * entityId, type.
 */
package app.upload.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LocalFile implements Parcelable {

    public static final LocalFileCreator CREATOR = new LocalFileCreator();

    public static final class LocalFileCreator implements Parcelable.Creator<LocalFile> {

        public LocalFileCreator() {
        }

        @NotNull
        @Override
        public LocalFile createFromParcel(@NotNull Parcel parcel) {
            // Reads must keep the write order of writeToParcel because ints and strings are taken
            // by position; reordering path and name would swap their values without any error.
            return new LocalFile(
                parcel.readInt(),         // id
                parcel.readString(),      // path
                parcel.readString(),      // name
                parcel.readInt(),         // entityId
                parcel.readString()       // type
            );
        }

        @NotNull
        @Override
        public LocalFile[] newArray(int size) {
            return new LocalFile[size];
        }
    }

    public int id;
    public String path;
    public String name;
    public int entityId;
    public String type;

    public LocalFile() {
        this(0, null, null, 0, null);
    }

    public LocalFile(
        int id,
        String path,
        String name,
        int entityId,
        String type
    ) {
        this.id = id;
        this.path = path;
        this.name = name;
        this.entityId = entityId;
        this.type = type;
    }

    public final String getName() {
        return this.name;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(path);
        parcel.writeString(name);
        parcel.writeInt(entityId);
        parcel.writeString(type);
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

        if (!(other instanceof LocalFile)) {
            return false;
        }

        LocalFile otherLocalFile = (LocalFile) other;
        // All five fields take part, and strings use an equality that treats two nulls as equal,
        // so two files with null names can still be equal.
        return
            id == otherLocalFile.id &&
                Intrinsics.areEqual(path, otherLocalFile.path) &&
                Intrinsics.areEqual(name, otherLocalFile.name) &&
                entityId == otherLocalFile.entityId &&
                Intrinsics.areEqual(type, otherLocalFile.type);
    }

    @Override
    public int hashCode() {
        // entityId enters as its raw int value between name and type; for id 1 and every other
        // field null or 0 the chain gives 31, 961, 29791, then 923521.
        return (
            ((
                ((
                    ((31 * id) + (path != null ? path.hashCode() : 0)) * 31)
                        + (name != null ? name.hashCode() : 0)
                ) * 31)
                    + entityId
            ) * 31)
                + (type != null ? type.hashCode() : 0);
    }

    @NotNull
    @Override
    public String toString() {
        return "LocalFile(" +
            "id=" + id + ", " +
            "path=" + path + ", " +
            "name=" + name + ", " +
            "entityId=" + entityId + ", " +
            "type=" + type +
        ")";
    }
}
