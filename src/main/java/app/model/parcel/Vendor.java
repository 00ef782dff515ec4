/*
 * Holds one vendor record that Gson fills from JSON and that Android can pass between components
 * as a Parcel. The main constructor takes every field plus a bit mask that resets chosen arguments
 * to 0 or null. The no-argument constructor and VendorCreator both build instances through that
 * constructor. writeToParcel writes 24 values, and createFromParcel reads them back in the same
 * order. equals, hashCode and toString all include the 25th field, category.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * The category field is declared below the constructor, but it is still an ordinary instance field
 * that the constructor assigns.
 */
public final class Vendor implements Parcelable {

    @SerializedName("id")
    @Expose
    public int vendorId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("address_1")
    @Expose
    public String address1;
    @SerializedName("address_2")
    @Expose
    public String address2;
    @SerializedName("city")
    @Expose
    public String city;
    @SerializedName("zip_code")
    @Expose
    public String zipCode;
    @SerializedName("contact_name")
    @Expose
    public String contactName;
    @SerializedName("phone_number")
    @Expose
    public String phoneNumber;
    @SerializedName("fax_number")
    @Expose
    public String faxNumber;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("website")
    @Expose
    public String website;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("notes")
    @Expose
    public String notes;
    @SerializedName("vendor_number")
    @Expose
    public String vendorNumber;
    @SerializedName("midwest_bb_number")
    @Expose
    public String midwestBbNumber;
    @SerializedName("westcoast_bb_number")
    @Expose
    public String westcoastBbNumber;
    @SerializedName("northeast_bb_number")
    @Expose
    public String northeastBbNumber;
    @SerializedName("state_id")
    @Expose
    public int stateId;
    @SerializedName("country_id")
    @Expose
    public int countryId;
    @SerializedName("category_id")
    @Expose
    public int categoryId;
    @SerializedName("creator_id")
    @Expose
    public int creatorId;
    @SerializedName("vendor_bb_id")
    @Expose
    public int vendorBbId;
    @SerializedName("inside_broker_rep_id")
    @Expose
    public String insideBrokerRepId;
    @SerializedName("inside_broker_master_id")
    @Expose
    public String insideBrokerMasterId;

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public Vendor(int vendorId, String name, String address1, String address2, String city, String zipCode, String contactName, String phoneNumber, String faxNumber, String email, String website, String description, String notes, String vendorNumber, String midwestBbNumber, String westcoastBbNumber, String northeastBbNumber, int stateId, int countryId, int categoryId, int creatorId, int vendorBbId, String insideBrokerRepId, String insideBrokerMasterId, Category category, int defaultsMask) {
        // Bit 0x1 selects vendorId, and each later parameter in declaration order takes the next
        // doubled bit, up to 0x1000000 for category. A selected int becomes 0 and a selected
        // reference becomes null. For example, mask 0x3 gives vendorId 0 and a null name, and
        // every other field keeps its argument.
        this.vendorId = (defaultsMask & 0x1) != 0 ? 0 : vendorId;
        this.name = (defaultsMask & 0x2) != 0 ? null : name;
        this.address1 = (defaultsMask & 0x4) != 0 ? null : address1;
        this.address2 = (defaultsMask & 0x8) != 0 ? null : address2;
        this.city = (defaultsMask & 0x10) != 0 ? null : city;
        this.zipCode = (defaultsMask & 0x20) != 0 ? null : zipCode;
        this.contactName = (defaultsMask & 0x40) != 0 ? null : contactName;
        this.phoneNumber = (defaultsMask & 0x80) != 0 ? null : phoneNumber;
        this.faxNumber = (defaultsMask & 0x100) != 0 ? null : faxNumber;
        this.email = (defaultsMask & 0x200) != 0 ? null : email;
        this.website = (defaultsMask & 0x400) != 0 ? null : website;
        this.description = (defaultsMask & 0x800) != 0 ? null : description;
        this.notes = (defaultsMask & 0x1000) != 0 ? null : notes;
        this.vendorNumber = (defaultsMask & 0x2000) != 0 ? null : vendorNumber;
        this.midwestBbNumber = (defaultsMask & 0x4000) != 0 ? null : midwestBbNumber;
        this.westcoastBbNumber = (defaultsMask & 0x8000) != 0 ? null : westcoastBbNumber;
        this.northeastBbNumber = (defaultsMask & 0x10000) != 0 ? null : northeastBbNumber;
        this.stateId = (defaultsMask & 0x20000) != 0 ? 0 : stateId;
        this.countryId = (defaultsMask & 0x40000) != 0 ? 0 : countryId;
        this.categoryId = (defaultsMask & 0x80000) != 0 ? 0 : categoryId;
        this.creatorId = (defaultsMask & 0x100000) != 0 ? 0 : creatorId;
        this.vendorBbId = (defaultsMask & 0x200000) != 0 ? 0 : vendorBbId;
        this.insideBrokerRepId = (defaultsMask & 0x400000) != 0 ? null : insideBrokerRepId;
        this.insideBrokerMasterId = (defaultsMask & 0x800000) != 0 ? null : insideBrokerMasterId;
        this.category = (defaultsMask & 0x1000000) != 0 ? null : category;
    }

    /**
     * Category is not part of the parcel layout. VendorCreator rebuilds it as null, while Gson can
     * still fill it from the category key.
     */
    @SerializedName("category")
    @Expose
    public Category category;

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws a NullPointerException that names the argument instead of failing at the first
        // write.
        if (parcel == null) {
            throw new NullPointerException("parcel");
        }
        // The layout is vendorId, then sixteen strings from name through northeastBbNumber, then
        // five ints from stateId through vendorBbId, then the two insideBroker strings: 24 values
        // in all. VendorCreator reads these values in the same order, so any change here must be
        // mirrored there.
        parcel.writeInt(this.vendorId);
        parcel.writeString(this.name);
        parcel.writeString(this.address1);
        parcel.writeString(this.address2);
        parcel.writeString(this.city);
        parcel.writeString(this.zipCode);
        parcel.writeString(this.contactName);
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.faxNumber);
        parcel.writeString(this.email);
        parcel.writeString(this.website);
        parcel.writeString(this.description);
        parcel.writeString(this.notes);
        parcel.writeString(this.vendorNumber);
        parcel.writeString(this.midwestBbNumber);
        parcel.writeString(this.westcoastBbNumber);
        parcel.writeString(this.northeastBbNumber);
        parcel.writeInt(this.stateId);
        parcel.writeInt(this.countryId);
        parcel.writeInt(this.categoryId);
        parcel.writeInt(this.creatorId);
        parcel.writeInt(this.vendorBbId);
        parcel.writeString(this.insideBrokerRepId);
        parcel.writeString(this.insideBrokerMasterId);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vendor)) {
            return false;
        }
        Vendor other = (Vendor) obj;
        // Compares the ints directly. Intrinsics.areEqual treats two nulls as equal and otherwise
        // delegates to equals on the first value, so category equality depends on Category.equals.
        return this.vendorId == other.vendorId
                && Intrinsics.areEqual(this.name, other.name)
                && Intrinsics.areEqual(this.address1, other.address1)
                && Intrinsics.areEqual(this.address2, other.address2)
                && Intrinsics.areEqual(this.city, other.city)
                && Intrinsics.areEqual(this.zipCode, other.zipCode)
                && Intrinsics.areEqual(this.contactName, other.contactName)
                && Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)
                && Intrinsics.areEqual(this.faxNumber, other.faxNumber)
                && Intrinsics.areEqual(this.email, other.email)
                && Intrinsics.areEqual(this.website, other.website)
                && Intrinsics.areEqual(this.description, other.description)
                && Intrinsics.areEqual(this.notes, other.notes)
                && Intrinsics.areEqual(this.vendorNumber, other.vendorNumber)
                && Intrinsics.areEqual(this.midwestBbNumber, other.midwestBbNumber)
                && Intrinsics.areEqual(this.westcoastBbNumber, other.westcoastBbNumber)
                && Intrinsics.areEqual(this.northeastBbNumber, other.northeastBbNumber)
                && this.stateId == other.stateId
                && this.countryId == other.countryId
                && this.categoryId == other.categoryId
                && this.creatorId == other.creatorId
                && this.vendorBbId == other.vendorBbId
                && Intrinsics.areEqual(this.insideBrokerRepId, other.insideBrokerRepId)
                && Intrinsics.areEqual(this.insideBrokerMasterId, other.insideBrokerMasterId)
                && Intrinsics.areEqual(this.category, other.category);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, adding each value and then multiplying by 31; a
        // null string adds 0. With vendorId 3 the first step gives 93. Int overflow wraps around
        // silently.
        int result = this.vendorId * 31;
        String field = this.name;
        int categoryHash = 0;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.address1;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.address2;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.city;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.zipCode;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.contactName;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.phoneNumber;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.faxNumber;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.email;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.website;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.description;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.notes;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.vendorNumber;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.midwestBbNumber;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.westcoastBbNumber;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.northeastBbNumber;
        // Folds northeastBbNumber and then the four ints stateId, countryId, categoryId and
        // creatorId in one expression. Each one is still added before its own multiply by 31, so
        // the result matches writing the steps out separately.
        result = (((((((((result + (field != null ? field.hashCode() : 0)) * 31) + this.stateId) * 31) + this.countryId) * 31) + this.categoryId) * 31) + this.creatorId) * 31;
        result = (result + this.vendorBbId) * 31;
        field = this.insideBrokerRepId;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.insideBrokerMasterId;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        // A null category adds 0, and category is the last value added, with no multiply after it.
        Category category = this.category;
        if (category != null) {
            categoryHash = category.hashCode();
        }
        return result + categoryHash;
    }

    /**
     * Returns the stored reference itself, so callers that change the returned Category change
     * this vendor's copy too.
     */
    public final Category getCategory() {
        return this.category;
    }

    @Override
    public java.lang.String toString() {
        // The vendorId value is labelled id here, matching its JSON key rather than the field
        // name.
        return "Vendor(id=" + this.vendorId + ", name=" + this.name + ", address1=" + this.address1 + ", address2=" + this.address2 + ", city=" + this.city + ", zipCode=" + this.zipCode + ", contactName=" + this.contactName + ", phoneNumber=" + this.phoneNumber + ", faxNumber=" + this.faxNumber + ", email=" + this.email + ", website=" + this.website + ", description=" + this.description + ", notes=" + this.notes + ", vendorNumber=" + this.vendorNumber + ", midwestBbNumber=" + this.midwestBbNumber + ", westcoastBbNumber=" + this.westcoastBbNumber + ", northeastBbNumber=" + this.northeastBbNumber + ", stateId=" + this.stateId + ", countryId=" + this.countryId + ", categoryId=" + this.categoryId + ", creatorId=" + this.creatorId + ", vendorBbId=" + this.vendorBbId + ", insideBrokerRepId=" + this.insideBrokerRepId + ", insideBrokerMasterId=" + this.insideBrokerMasterId + ", category=" + this.category + ")";
    }

    /**
     * 33554431 is 0x1FFFFFF, which sets all 25 bits from 0x1 to 0x1000000, so every field takes
     * its default and the arguments passed here are ignored.
     */
    public Vendor() {
        this(0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, 0, 0, 0, null, null, null, 33554431);
    }

    public static final class VendorCreator implements Parcelable.Creator {

        @SuppressWarnings("ConstantConditions")
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Throws a NullPointerException that names the argument instead of failing at the
            // first read.
            if (parcel == null) {
                throw new NullPointerException("parcel");
            }
            // The mask 16777216 is 0x1000000, the category bit alone, so the 24 values read from
            // the parcel are all kept and category is set to null. The reads must follow the same
            // order as writeToParcel.
            return new Vendor(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt(), parcel.readString(), parcel.readString(), null, 16777216);
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator requires.
            return new Vendor[size];
        }
    }

    //This nested class is required to create Parcelable objects: By implementing the 'Parcelable.Creator' interface
    public static final VendorCreator CREATOR = new VendorCreator();
}
