/*
 * Holds a category id and name that Gson reads from JSON and that Android components pass to each
 * other in a Parcel. writeToParcel writes the int and then the string, and CREATOR reads them back
 * in that same order, so a round trip gives an equal object.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Category with an id and a name
 */
public final class Category implements Parcelable {
    @Expose @SerializedName("id")
    public int id;

    @Expose @SerializedName("name")
    public String name;

    /**
     * Starts with id 0 and a null name. Gson keeps these values for any key the JSON leaves out.
     */
    public Category() {
        this(0, null);
    }

    public Category(int id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            parcel.writeInt(id);
            parcel.writeString(name);
        } else {
            throw new NullPointerException("parcel");
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (this == obj) || (obj instanceof Category && this.id == ((Category)obj).id && Intrinsics.areEqual(name, ((Category)obj).name));
    }

    @Override
    public int hashCode() {
        // Example: id 2 with a null name hashes to 62. Equal objects always share a hash because
        // both methods use the same two fields.
        return (31 * this.id) + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Category(id=" + id + ", name=" + name + ")";
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object[] newArray(int size) {
            return new Category[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            return new Category(
                    parcel.readInt(),
                    parcel.readString());
        }
    };
}
