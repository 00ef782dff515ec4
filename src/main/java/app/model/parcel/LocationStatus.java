/*
 * Wraps one status string that Gson maps from the JSON key "status". Android carries it in a
 * Parcel as a single string, and CREATOR rebuilds the object from that string.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Location status
 */
public final class LocationStatus implements Parcelable {
    @Expose @SerializedName("status")
    public String status;

    /**
     * Leaves status null, which Gson keeps when the key is missing.
     */
    public LocationStatus() {
        this(null);
    }

    public LocationStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null parcel fails at once with a NullPointerException that names it. A null status is
        // written and read back as null.
        if (parcel != null) {
            parcel.writeString(status);
        } else {
            throw new NullPointerException("parcel");
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Intrinsics.areEqual treats two null statuses as equal and otherwise calls String.equals.
        return (this == obj) || (obj instanceof LocationStatus && Intrinsics.areEqual(status, ((LocationStatus)obj).status));
    }

    @Override
    public int hashCode() {
        return status != null ? status.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "LocationStatus(status=" + status + ")";
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object[] newArray(int size) {
            return new LocationStatus[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new LocationStatus(parcel.readString());
        }
    };
}
