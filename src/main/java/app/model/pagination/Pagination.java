/*
 * Describes one page of a paged result: item totals, page size, page position and the
 * previous/next Links, mapped from snake_case JSON keys by Gson. The five ints and then the Links
 * object are written to a Parcel in declaration order, and the creator reads them back in the same
 * order. A field added later must be written and read at the same position in both. Equality
 * compares every field, with Links compared through its own equals.
 */
package app.model.pagination;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Pagination implements Parcelable {

	public static final PaginationCreator CREATOR = new PaginationCreator();

	@SerializedName("total")
	@Expose
	public int total;

	@SerializedName("count")
	@Expose
	public int count;

	@SerializedName("per_page")
	@Expose
	public int perPage;

	@SerializedName("current_page")
	@Expose
	public int currentPage;

	@SerializedName("total_pages")
	@Expose
	public int totalPages;

	@SerializedName("links")
	@Expose
	public Links links;

	public Pagination(int total, int count, int perPage, int currentPage, int totalPages, Links links) {
		this.total = total;
		this.count = count;
		this.perPage = perPage;
		this.currentPage = currentPage;
		this.totalPages = totalPages;
		this.links = links;
	}

	public Pagination() {
		this(0, 0, 0, 0, 0, null);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(total);
		parcel.writeInt(count);
		parcel.writeInt(perPage);
		parcel.writeInt(currentPage);
		parcel.writeInt(totalPages);
		parcel.writeParcelable(links, flags);
	}

	@Override public String toString() {
		return "Pagination(total=" + total + ", count=" + count + ", perPage=" + perPage + ", currentPage=" + currentPage + ", totalPages=" + totalPages + ", links=" + links + ")";
	}

	@Override public int hashCode() {
		// A 31-based chain over the five ints, with the links hash added last. For example, total
		// = 1 with everything else 0 and no links gives 31^5 = 28629151. Large values wrap around
		// on int overflow.
		int result = ((((total * 31 + count) * 31 + perPage) * 31 + currentPage) * 31 + totalPages) * 31;
		Links links = this.links;
		result += links != null ? links.hashCode() : 0;
		return result;
	}

	@Override public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof Pagination) {
				Pagination other = (Pagination) o;
				if (total == other.total && count == other.count && perPage == other.perPage && currentPage == other.currentPage && totalPages == other.totalPages && Intrinsics.areEqual(links, other.links)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public static final class PaginationCreator implements Creator<Pagination> {
		@Override public Pagination createFromParcel(Parcel parcel) {
			// The five readInt calls must match the writeInt order exactly, because a Parcel
			// carries no field names; swapping two would silently swap their values.
			return new Pagination(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), (Links) parcel.readParcelable(Links.class.getClassLoader()));
		}

		@Override public Pagination[] newArray(int size) {
			return new Pagination[size];
		}
	}
}
