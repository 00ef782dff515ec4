/*
 * Holds the previous and next page link strings of a paged JSON response, filled by Gson through
 * the serialized names, and flattens them into an Android Parcel so they can be passed between
 * components. The parcel writes and the creator reads the two strings in the same order, previous
 * then next. Equality and hashing compare both strings, with nulls allowed.
 */
package app.model.pagination;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Links implements Parcelable {

	public static final LinksCreator CREATOR = new LinksCreator();

	@SerializedName("previous")
	@Expose
	public String previous;

	@SerializedName("next")
	@Expose
	public String next;

	public Links(String previous, String next) {
		this.previous = previous;
		this.next = next;
	}

	public Links() {
		this(null, null);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(previous);
		parcel.writeString(next);
	}

	@Override public String toString() {
		return "Links(previous=" + previous + ", next=" + next + ")";
	}

	/**
	 * Null strings count as 0, so two null links hash to 0; otherwise the result is
	 * previous.hashCode() * 31 plus next.hashCode().
	 */
	@Override public int hashCode() {
		String previous = this.previous;
		int result = (previous != null ? previous.hashCode() : 0) * 31;
		String next = this.next;
		result += next != null ? next.hashCode() : 0;
		return result;
	}

	@Override public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof Links) {
				Links other = (Links) o;
				if (Intrinsics.areEqual(previous, other.previous) && Intrinsics.areEqual(next, other.next)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public static final class LinksCreator implements Creator<Links> {
		@Override public Links createFromParcel(Parcel parcel) {
			return new Links(parcel.readString(), parcel.readString());
		}

		@Override public Links[] newArray(int size) {
			return new Links[size];
		}
	}
}
