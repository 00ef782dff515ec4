/*
 * Carries one non-vendor record from JSON and moves it between Android components in a Parcel. The
 * record has sixteen fields, one of them a nested Category. Gson fills the public fields by the
 * listed keys, starting from the defaults of the no-argument constructor. A Parcel holds no field
 * names, so writeToParcel and CREATOR.createFromParcel must visit the fields in exactly the same
 * order with matching types. equals, hashCode and toString all cover every field, including the
 * nested category.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * NonVendor record
 */
public final class NonVendor implements Parcelable {
    @Expose @SerializedName("id")
    public int id;

    @Expose @SerializedName("vendor_name")
    public String vendorName;

    @Expose @SerializedName("vendor_number")
    public String vendorNumber;

    @Expose @SerializedName("bb_number_westcoast")
    public String bbNumberWestcoast;


    @Expose @SerializedName("bb_number_northeast")
    public String bbNumberNortheast;

    @Expose @SerializedName("bb_number")
    public String bbNumber;

    @Expose @SerializedName("florida_alternate_billing")
    public String floridaAlternateBilling;

    @Expose @SerializedName("status")
    public String status;

    /**
     * Plain id stored next to the nested category object. Nothing in this class checks that the
     * two agree.
     */
    @Expose @SerializedName("category_id")
    public int categoryId;

    @Expose @SerializedName("billing_assignment_id")
    public int billingAssignmentId;

    @Expose @SerializedName("buyer_id")
    public int buyerId;

    @Expose @SerializedName("west_coast_buyer_id")
    public int westCoastBuyerId;

    @Expose @SerializedName("north_east_buyer_id")
    public int northEastBuyerId;

    @Expose @SerializedName("outside_broker_id")
    public int outsideBrokerId;

    /**
     * Kept as the raw string from JSON; it is not parsed into a date here.
     */
    @Expose @SerializedName("created_at")
    public String createdAt;

    /**
     * Nested object from the "category" key. It is null when the JSON has no such key or gives
     * null.
     */
    @Expose @SerializedName("category")
    public Category category;

    /**
     * Sets every int to 0, and every string and the category to null. Gson starts from this object
     * and overwrites only the keys present in the JSON.
     */
    public NonVendor() {
        this(0, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, 0, null, null);
    }

    /**
     * Parameters follow the same order as the writes in writeToParcel, so createFromParcel can
     * pass its reads straight in.
     */
    public NonVendor(int id, String vendorName, String vendorNumber, String bbNumberWestcoast, String bbNumberNortheast, String bbNumber, String floridaAlternateBilling,
                     String status, int categoryId, int billingAssignmentId, int buyerId, int westCoastBuyerId, int northEastBuyerId, int outsideBrokerId, String createdAt,
                     Category category) {
        this.id = id;
        this.vendorName = vendorName;
        this.vendorNumber = vendorNumber;
        this.bbNumberWestcoast = bbNumberWestcoast;
        this.bbNumberNortheast = bbNumberNortheast;
        this.bbNumber = bbNumber;
        this.floridaAlternateBilling = floridaAlternateBilling;
        this.status = status;
        this.categoryId = categoryId;
        this.billingAssignmentId = billingAssignmentId;
        this.buyerId = buyerId;
        this.westCoastBuyerId = westCoastBuyerId;
        this.northEastBuyerId = northEastBuyerId;
        this.outsideBrokerId = outsideBrokerId;
        this.createdAt = createdAt;
        this.category = category;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints, strings and a nested Category, with no
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the wire format: one int, seven strings, six ints, one string, then the
        // category. Any change here must be mirrored in createFromParcel.
        if (parcel != null) {
            parcel.writeInt(id);
            parcel.writeString(vendorName);
            parcel.writeString(vendorNumber);
            parcel.writeString(bbNumberWestcoast);
            parcel.writeString(bbNumberNortheast);
            parcel.writeString(bbNumber);
            parcel.writeString(floridaAlternateBilling);
            parcel.writeString(status);
            parcel.writeInt(categoryId);
            parcel.writeInt(billingAssignmentId);
            parcel.writeInt(buyerId);
            parcel.writeInt(westCoastBuyerId);
            parcel.writeInt(northEastBuyerId);
            parcel.writeInt(outsideBrokerId);
            parcel.writeString(createdAt);
            // writeParcelable records the Category's class name before its fields, or a null
            // marker when category is null, so a missing category round-trips as null.
            parcel.writeParcelable(category, flags);
        } else {
            throw new NullPointerException("parcel");
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Compares all sixteen fields. Strings and category go through Intrinsics.areEqual, so
        // null matches null, and category equality falls to Category.equals, which checks id and
        // name.
        return (this == obj) || (obj instanceof NonVendor
                && this.id == ((NonVendor) obj).id
                && Intrinsics.areEqual(vendorName, ((NonVendor) obj).vendorName)
                && Intrinsics.areEqual(vendorNumber, ((NonVendor) obj).vendorNumber)
                && Intrinsics.areEqual(bbNumberWestcoast, ((NonVendor) obj).bbNumberWestcoast)
                && Intrinsics.areEqual(bbNumberNortheast, ((NonVendor) obj).bbNumberNortheast)
                && Intrinsics.areEqual(bbNumber, ((NonVendor) obj).bbNumber)
                && Intrinsics.areEqual(floridaAlternateBilling, ((NonVendor) obj).floridaAlternateBilling)
                && Intrinsics.areEqual(status, ((NonVendor) obj).status)
                && this.categoryId == ((NonVendor) obj).categoryId
                && this.billingAssignmentId == ((NonVendor) obj).billingAssignmentId
                && this.buyerId == ((NonVendor) obj).buyerId
                && this.westCoastBuyerId == ((NonVendor) obj).westCoastBuyerId
                && this.northEastBuyerId == ((NonVendor) obj).northEastBuyerId
                && this.outsideBrokerId == ((NonVendor) obj).outsideBrokerId
                && Intrinsics.areEqual(createdAt, ((NonVendor) obj).createdAt)
                && Intrinsics.areEqual(category, ((NonVendor) obj).category));
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field, in the same order
        // as equals, with nulls counting as 0. Int overflow simply wraps around.
        return ((((((((((((((31 * this.id
                + (this.vendorName != null ? this.vendorName.hashCode() : 0)) * 31
                + (this.vendorNumber != null ? this.vendorNumber.hashCode() : 0)) * 31
                + (this.bbNumberWestcoast != null ? this.bbNumberWestcoast.hashCode() : 0)) * 31
                + (this.bbNumberNortheast != null ? this.bbNumberNortheast.hashCode() : 0)) * 31
                + (this.bbNumber != null ? this.bbNumber.hashCode() : 0)) * 31
                + (this.floridaAlternateBilling != null ? this.floridaAlternateBilling.hashCode() : 0)) * 31
                + (this.status != null ? this.status.hashCode() : 0)) * 31
                + this.categoryId) * 31
                + this.billingAssignmentId) * 31
                + this.buyerId) * 31
                + this.westCoastBuyerId) * 31
                + this.northEastBuyerId) * 31
                + this.outsideBrokerId) * 31
                + (this.createdAt != null ? this.createdAt.hashCode() : 0)) * 31
                + (this.category != null ? this.category.hashCode() : 0);
    }

    /**
     * Returns the same Category reference the field holds, so changes made through it show in this
     * record.
     */
    public final Category getCategory() {
        return category;
    }

    @Override
    public String toString() {
        // The nested category prints through Category.toString, for example
        // category=Category(id=3, name=Produce).
        return "NonVendor(id=" + this.id + ", vendorName=" + this.vendorName + ", vendorNumber=" + this.vendorNumber + ", bbNumberWestcoast=" + this.bbNumberWestcoast + ", bbNumberNortheast=" + this.bbNumberNortheast +
                ", bbNumber=" + this.bbNumber + ", floridaAlternateBilling=" + this.floridaAlternateBilling + ", status=" + this.status + ", categoryId=" + this.categoryId + ", billingAssignmentId=" + this.billingAssignmentId +
                ", buyerId=" + this.buyerId + ", westCoastBuyerId=" + this.westCoastBuyerId + ", northEastBuyerId=" + this.northEastBuyerId + ", outsideBrokerId=" + this.outsideBrokerId + ", createdAt=" + this.createdAt +
                ", category=" + this.category + ")";
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object[] newArray(int size) {
            // Gives Android a typed NonVendor array of the requested size, with every slot null.
            return new NonVendor[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Reads mirror writeToParcel one for one. Category's class loader is passed so
            // readParcelable can load the Category class named in the parcel.
            return new NonVendor(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    (Category) parcel.readParcelable(Category.class.getClassLoader()));
        }
    };
}
