/*
 * Pairs an integer id with an optional Pagination block from a JSON response and carries both
 * through an Android Parcel. The id is written as an int and the pagination as a nested
 * Parcelable. The creator reads them back in that order, using Pagination's class loader so the
 * nested object can be rebuilt.
 */
package app.model.pagination;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Meta implements Parcelable {

	public static final MetaCreator CREATOR = new MetaCreator();

	@SerializedName("id")
	@Expose
	public int id;

	@SerializedName("pagination")
	@Expose
	public Pagination pagination;

	public Meta(int id, Pagination pagination) {
		this.id = id;
		this.pagination = pagination;
	}

	public Meta() {
		this(0, null);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(id);
		parcel.writeParcelable(pagination, flags);
	}

	@Override public String toString() {
		return "Meta(id=" + id + ", pagination=" + pagination + ")";
	}

	/**
	 * A null pagination adds 0, so id 2 with no pagination hashes to 2 * 31 = 62.
	 */
	@Override public int hashCode() {
		int result = id * 31;
		Pagination pagination = this.pagination;
		result += pagination != null ? pagination.hashCode() : 0;
		return result;
	}

	@Override public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof Meta) {
				Meta other = (Meta) o;
				if (id == other.id && Intrinsics.areEqual(pagination, other.pagination)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public static final class MetaCreator implements Creator<Meta> {
		@Override public Meta createFromParcel(Parcel parcel) {
			// readParcelable returns null when a null pagination was written, so a Meta without
			// pagination survives the round trip.
			return new Meta(parcel.readInt(), (Pagination) parcel.readParcelable(Pagination.class.getClassLoader()));
		}

		@Override public Meta[] newArray(int size) {
			return new Meta[size];
		}
	}
}
