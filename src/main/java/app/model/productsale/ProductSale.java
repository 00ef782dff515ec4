/*
 * Models one product entry of a sales record, mapped from JSON by Gson and movable through an
 * Android Parcel. It holds identifiers, price and sold figures kept as strings, shelf and stock
 * check answers, a comment and a photo value. writeToParcel and the creator must use the same
 * field order, and the two nullable Integer fields travel as -1 when null. The copy constructor
 * puts every field value into a new object, so reassigning the copy's fields leaves the source
 * unchanged. Equality and hashing cover all eighteen fields.
 */
package app.model.productsale;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ProductSale implements Parcelable {

	public static final ProductSaleCreator CREATOR = new ProductSaleCreator();

	/**
	 * Nullable, unlike productId, so an absent value can be told apart from 0; in a Parcel, null
	 * is sent as -1.
	 */
	@SerializedName("product_sale_id")
	@Expose
	public Integer productSaleId;

	@SerializedName("product_id")
	@Expose
	public int productId;

	@SerializedName("product_name")
	@Expose
	public String productName;

	@SerializedName("upc_number")
	@Expose
	public String upcNumber;

	@SerializedName("rd_item_number")
	@Expose
	public String rdItemNumber;

	/**
	 * Kept as text exactly as the JSON gives it; no numeric parsing happens in this class.
	 */
	@SerializedName("price")
	@Expose
	public String price;

	@SerializedName("sold")
	@Expose
	public String sold;

	/**
	 * Nullable like productSaleId, and sent as -1 through a Parcel when null.
	 */
	@SerializedName("in_demo")
	@Expose
	public Integer inDemo;

	/**
	 * Travels as one byte in the Parcel, 1 for true and 0 for false; any nonzero byte reads back
	 * as true.
	 */
	@SerializedName("is_out_of_stock")
	@Expose
	public boolean isOutOfStock;

	@SerializedName("shelf_price_tag")
	@Expose
	public String shelfPriceTag;

	@SerializedName("comments")
	@Expose
	public String comments;

	@SerializedName("shelf_tag_up_current")
	@Expose
	public String shelfTagUpCurrent;

	@SerializedName("shelf_tag_replaced")
	@Expose
	public String shelfTagReplaced;

	@SerializedName("shelves_stocked_on_arrival")
	@Expose
	public String shelvesStockedOnArrival;

	@SerializedName("stock_the_shelf")
	@Expose
	public String stockTheShelf;

	@SerializedName("shelf_not_stocked_because")
	@Expose
	public String shelfNotStockedBecause;

	@SerializedName("quantity_missing")
	@Expose
	public String quantityMissing;

	@SerializedName("photo")
	@Expose
	public String photo;

	/**
	 * Arguments are assigned in the same order as the fields are declared; the shelfSupply
	 * parameter fills the stockTheShelf field.
	 */
	public ProductSale(Integer productSaleId, int productId, String productName, String upcNumber, String rdItemNumber, String price, String sold, Integer inDemo, boolean isOutOfStock, String shelfPriceTag, String comments, String shelfTagUpCurrent, String shelfTagReplaced, String shelvesStockedOnArrival, String shelfSupply, String shelfNotStockedBecause, String quantityMissing, String photo) {
		this.productSaleId = productSaleId;
		this.productId = productId;
		this.productName = productName;
		this.upcNumber = upcNumber;
		this.rdItemNumber = rdItemNumber;
		this.price = price;
		this.sold = sold;
		this.inDemo = inDemo;
		this.isOutOfStock = isOutOfStock;
		this.shelfPriceTag = shelfPriceTag;
		this.comments = comments;
		this.shelfTagUpCurrent = shelfTagUpCurrent;
		this.shelfTagReplaced = shelfTagReplaced;
		this.shelvesStockedOnArrival = shelvesStockedOnArrival;
		this.stockTheShelf = shelfSupply;
		this.shelfNotStockedBecause = shelfNotStockedBecause;
		this.quantityMissing = quantityMissing;
		this.photo = photo;
	}

	/**
	 * Empty entry with null references, productId 0 and isOutOfStock false, which hashes to 0.
	 */
	public ProductSale() {
		this(null, 0, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * Field-by-field copy; product must not be null, since every field is read from it. The
	 * Strings and Integers it shares are immutable.
	 */
	public ProductSale(ProductSale product) {
		this(product.productSaleId, product.productId, product.productName, product.upcNumber, product.rdItemNumber, product.price, product.sold, product.inDemo, product.isOutOfStock, product.shelfPriceTag, product.comments, product.shelfTagUpCurrent, product.shelfTagReplaced, product.shelvesStockedOnArrival, product.stockTheShelf, product.shelfNotStockedBecause, product.quantityMissing, product.photo);
	}

	@Override public int describeContents() {
		return 0;
	}

	/**
	 * This write order is the contract with ProductSaleCreator.createFromParcel; a new field has
	 * to be added at the same position in both.
	 */
	@Override public void writeToParcel(Parcel parcel, int flags) {
		// A null id is written as -1 and read back as null by the creator, so a stored id of -1
		// also comes back as null.
		parcel.writeInt(productSaleId == null ? -1 : productSaleId);
		parcel.writeInt(productId);
		parcel.writeString(productName);
		parcel.writeString(upcNumber);
		parcel.writeString(rdItemNumber);
		parcel.writeString(price);
		parcel.writeString(sold);
		// Same -1 convention as productSaleId.
		parcel.writeInt(inDemo == null ? -1 : inDemo);
		parcel.writeByte(isOutOfStock ? (byte) 1 : (byte) 0);
		parcel.writeString(shelfPriceTag);
		parcel.writeString(comments);
		parcel.writeString(shelfTagUpCurrent);
		parcel.writeString(shelfTagReplaced);
		parcel.writeString(shelvesStockedOnArrival);
		parcel.writeString(stockTheShelf);
		parcel.writeString(shelfNotStockedBecause);
		parcel.writeString(quantityMissing);
		parcel.writeString(photo);
	}

	@Override public String toString() {
		return "Product(productSaleId=" + productSaleId + ", productId=" + productId + ", productName=" + productName + ", upcNumber=" + upcNumber + ", rdItemNumber=" + rdItemNumber + ", price=" + price + ", sold=" + sold + ", inDemo=" + inDemo + ", isOutOfStock=" + isOutOfStock + ", shelfPriceTag=" + shelfPriceTag + ", comments=" + comments + ", shelfTagUpCurrent=" + shelfTagUpCurrent + ", shelfTagReplaced=" + shelfTagReplaced + ", shelvesStockedOnArrival=" + shelvesStockedOnArrival + ", stockTheShelf=" + stockTheShelf + ", shelfNotStockedBecause=" + shelfNotStockedBecause + ", quantityMissing=" + quantityMissing + ", photo=" + photo + ")";
	}

	/**
	 * Each field is folded in with the 31 multiplier in declaration order, with null references
	 * counting as 0. A default-constructed entry therefore hashes to 0. Because equals and
	 * hashCode use the same eighteen fields, equal entries always hash alike.
	 */
	@Override public int hashCode() {
		Integer productSaleId = this.productSaleId;
		int result = (productSaleId != null ? productSaleId.hashCode() : 0) * 31 + productId;
		result *= 31;
		String productName = this.productName;
		result += productName != null ? productName.hashCode() : 0;
		result *= 31;
		String upcNumber = this.upcNumber;
		result += upcNumber != null ? upcNumber.hashCode() : 0;
		result *= 31;
		String rdItemNumber = this.rdItemNumber;
		result += rdItemNumber != null ? rdItemNumber.hashCode() : 0;
		result *= 31;
		String price = this.price;
		result += price != null ? price.hashCode() : 0;
		result *= 31;
		String sold = this.sold;
		result += sold != null ? sold.hashCode() : 0;
		result *= 31;
		Integer inDemo = this.inDemo;
		result += inDemo != null ? inDemo.hashCode() : 0;
		result *= 31;
		int outOfStockHash = isOutOfStock ? 1 : 0;
		// outOfStockHash is already 1 or 0, so this adds 1 when out of stock and 0 otherwise
		// before the next multiply by 31.
		result = (result + (outOfStockHash != 0 ? 1 : outOfStockHash)) * 31;
		String shelfPriceTag = this.shelfPriceTag;
		result += shelfPriceTag != null ? shelfPriceTag.hashCode() : 0;
		result *= 31;
		String comments = this.comments;
		result += comments != null ? comments.hashCode() : 0;
		result *= 31;
		String shelfTagUpCurrent = this.shelfTagUpCurrent;
		result += shelfTagUpCurrent != null ? shelfTagUpCurrent.hashCode() : 0;
		result *= 31;
		String shelfTagReplaced = this.shelfTagReplaced;
		result += shelfTagReplaced != null ? shelfTagReplaced.hashCode() : 0;
		result *= 31;
		String shelvesStockedOnArrival = this.shelvesStockedOnArrival;
		result += shelvesStockedOnArrival != null ? shelvesStockedOnArrival.hashCode() : 0;
		result *= 31;
		String stockTheShelf = this.stockTheShelf;
		result += stockTheShelf != null ? stockTheShelf.hashCode() : 0;
		result *= 31;
		String shelfNotStockedBecause = this.shelfNotStockedBecause;
		result += shelfNotStockedBecause != null ? shelfNotStockedBecause.hashCode() : 0;
		result *= 31;
		String quantityMissing = this.quantityMissing;
		result += quantityMissing != null ? quantityMissing.hashCode() : 0;
		result *= 31;
		String photo = this.photo;
		result += photo != null ? photo.hashCode() : 0;
		return result;
	}

	@Override public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof ProductSale) {
				ProductSale other = (ProductSale) o;
				// Reference fields are compared null-safely through Intrinsics.areEqual, and the
				// int and boolean with ==; the first mismatch stops the check.
				if (Intrinsics.areEqual(productSaleId, other.productSaleId) && productId == other.productId && Intrinsics.areEqual(productName, other.productName) && Intrinsics.areEqual(upcNumber, other.upcNumber) && Intrinsics.areEqual(rdItemNumber, other.rdItemNumber) && Intrinsics.areEqual(price, other.price) && Intrinsics.areEqual(sold, other.sold) && Intrinsics.areEqual(inDemo, other.inDemo) && isOutOfStock == other.isOutOfStock && Intrinsics.areEqual(shelfPriceTag, other.shelfPriceTag) && Intrinsics.areEqual(comments, other.comments) && Intrinsics.areEqual(shelfTagUpCurrent, other.shelfTagUpCurrent) && Intrinsics.areEqual(shelfTagReplaced, other.shelfTagReplaced) && Intrinsics.areEqual(shelvesStockedOnArrival, other.shelvesStockedOnArrival) && Intrinsics.areEqual(stockTheShelf, other.stockTheShelf) && Intrinsics.areEqual(shelfNotStockedBecause, other.shelfNotStockedBecause) && Intrinsics.areEqual(quantityMissing, other.quantityMissing) && Intrinsics.areEqual(photo, other.photo)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	/** Getters */
	public final String getComments() {
		// Plain accessors returning the public fields as they are; the fields also stay directly
		// writable.
		return this.comments;
	}

	public final String getProductName() {
		return this.productName;
	}

	public final String getQuantityMissing() {
		return this.quantityMissing;
	}

	public final String getShelfPriceTag() {
		return this.shelfPriceTag;
	}

	public final String getSold() {
		return this.sold;
	}

	public static final class ProductSaleCreator implements Creator<ProductSale> {
		@Override public ProductSale createFromParcel(Parcel parcel) {
			// The constructor arguments line up with the writeToParcel order. The two Integer slots
			// read the -1 written for null back as null.
			return new ProductSale(nullIfMinusOne(parcel.readInt()), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), nullIfMinusOne(parcel.readInt()), parcel.readByte() != (byte) 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
		}

		/**
		 * Reverses the -1 convention of writeToParcel: 5 comes back as 5, and -1 comes back as
		 * null.
		 */
		private static Integer nullIfMinusOne(int value) {
			return value == -1 ? null : value;
		}

		@Override public ProductSale[] newArray(int size) {
			return new ProductSale[size];
		}
	}
}
