/*
 * Wraps one page of ProductSale entries together with its Meta block from a paged JSON response,
 * and carries both through an Android Parcel. The list is written as a typed list and rebuilt with
 * ProductSale.CREATOR. Meta is then written and read as a nested Parcelable, so the order must
 * stay list first, meta second.
 */
package app.model.productsale;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import app.model.pagination.Meta;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSales implements Parcelable {

	public static final ProductSalesCreator CREATOR = new ProductSalesCreator();

	@SerializedName("data")
	@Expose
	public ArrayList<ProductSale> data;

	@SerializedName("meta")
	@Expose
	public Meta meta;

	public ProductSales(ArrayList<ProductSale> data, Meta meta) {
		this.data = data;
		this.meta = meta;
	}

	public ProductSales() {
		this(null, null);
	}

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(Parcel parcel, int flags) {
		// writeTypedList writes -1 for a null list, and createTypedArrayList then returns null, so
		// a missing data list survives the round trip.
		parcel.writeTypedList(data);
		parcel.writeParcelable(meta, flags);
	}

	@Override public String toString() {
		return "ProductSales(data=" + data + ", meta=" + meta + ")";
	}

	@Override public int hashCode() {
		ArrayList<ProductSale> data = this.data;
		// ArrayList's hash combines each element's ProductSale.hashCode in list order, so the same
		// entries in another order give a different hash.
		int result = (data != null ? data.hashCode() : 0) * 31;
		Meta meta = this.meta;
		result += meta != null ? meta.hashCode() : 0;
		return result;
	}

	@Override public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof ProductSales) {
				ProductSales other = (ProductSales) o;
				// ArrayList equality compares element by element in order through
				// ProductSale.equals, so the lists must have the same length and the same order.
				if (Intrinsics.areEqual(data, other.data) && Intrinsics.areEqual(meta, other.meta)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public static final class ProductSalesCreator implements Creator<ProductSales> {
		@Override public ProductSales createFromParcel(Parcel parcel) {
			return new ProductSales(parcel.createTypedArrayList(ProductSale.CREATOR), (Meta) parcel.readParcelable(Meta.class.getClassLoader()));
		}

		@Override public ProductSales[] newArray(int size) {
			return new ProductSales[size];
		}
	}
}
