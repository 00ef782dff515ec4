/*
 * Holds a store record read from JSON by Gson and passed between Android components in a Parcel.
 * The record has eighteen fields: ids, contact strings, notes and a visibility flag. writeToParcel
 * and CREATOR.createFromParcel share one fixed field order that mirrors the parameter order of the
 * full constructor, with the boolean sent as a byte. equals, hashCode and toString walk the same
 * fields in that order, so two stores are equal only when every value matches.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Store record
 */
public final class Store implements Parcelable {
    @Expose @SerializedName("id")
    public int id;

    /**
     * Store name, kept as the plain string from JSON.
     */
    @Expose @SerializedName("name")
    public String name;

    /**
     * The store number is a string, so any leading zeros or letters from the JSON are kept.
     */
    @Expose @SerializedName("number")
    public String number;

    /**
     * Boolean from the JSON key "visibility". It is false when absent and travels through the
     * parcel as a single byte.
     */
    @Expose @SerializedName("visibility")
    public boolean visibility;

    /**
     * Address, city and zip code are separate plain strings, with no validation here.
     */
    @Expose @SerializedName("address")
    public String address;

    @Expose @SerializedName("city")
    public String city;

    @Expose @SerializedName("zip_code")
    public String zipCode;

    @Expose @SerializedName("phone_number")
    public String phoneNumber;

    @Expose @SerializedName("fax_number")
    public String faxNumber;

    /**
     * Three contact email strings, stored as given without format checks.
     */
    @Expose @SerializedName("email_branch_manager")
    public String emailBranchManager;

    @Expose @SerializedName("email_branch_assistant_manager")
    public String emailBranchAssistantManager;

    @Expose @SerializedName("email_inventory_control")
    public String emailInventoryControl;

    @Expose @SerializedName("notes")
    public String notes;

    /**
     * Five numeric ids close the record, and each defaults to 0 when the JSON lacks it.
     */
    @Expose @SerializedName("creator_id")
    public int creatorId;

    @Expose @SerializedName("country_id")
    public int countryId;

    @Expose @SerializedName("state_id")
    public int stateId;

    @Expose @SerializedName("region_id")
    public int regionId;

    @Expose @SerializedName("venue_id")
    public int venueId;


    /**
     * Sets the starting values Gson keeps for missing keys: 0 for ids, null for strings and false
     * for visibility.
     */
    public Store() {
        this(0, null, null, false, null, null, null, null, null, null, null, null, null, 0, 0, 0, 0, 0);
    }

    /**
     * Parameter order is the parcel order. createFromParcel passes its reads straight in, so the
     * two must change together.
     */
    public Store(int id, String name, String number, boolean visibility, String address, String city, String zipCode, String phoneNumber,
                 String faxNumber, String emailBranchManager, String emailBranchAssistantManager, String emailInventoryControl, String notes,
                 int creatorId, int countryId, int stateId, int regionId, int venueId) {
        this.id = id;
        this.name = name;
        this.number = number;
        this.visibility = visibility;
        this.address = address;
        this.city = city;
        this.zipCode = zipCode;
        this.phoneNumber = phoneNumber;
        this.faxNumber = faxNumber;
        this.emailBranchManager = emailBranchManager;
        this.emailBranchAssistantManager = emailBranchAssistantManager;
        this.emailInventoryControl = emailInventoryControl;
        this.notes = notes;
        this.creatorId = creatorId;
        this.countryId = countryId;
        this.stateId = stateId;
        this.regionId = regionId;
        this.venueId = venueId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints, strings and a byte.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Wire format: one int, two strings, the visibility byte, nine strings, then five ints.
        // Reordering or adding a write without the matching read in createFromParcel shifts every
        // later value.
        if (parcel != null) {
            parcel.writeInt(id);
            parcel.writeString(name);
            parcel.writeString(number);
            // Writes 1 for true and 0 for false; the reader treats any nonzero byte as true.
            parcel.writeByte((byte)(visibility ? 1 : 0));
            parcel.writeString(address);
            parcel.writeString(city);
            parcel.writeString(zipCode);
            parcel.writeString(phoneNumber);
            parcel.writeString(faxNumber);
            parcel.writeString(emailBranchManager);
            parcel.writeString(emailBranchAssistantManager);
            parcel.writeString(emailInventoryControl);
            parcel.writeString(notes);
            parcel.writeInt(creatorId);
            parcel.writeInt(countryId);
            parcel.writeInt(stateId);
            parcel.writeInt(regionId);
            parcel.writeInt(venueId);
        } else {
            // A null parcel gets a NullPointerException that names it, instead of failing on the
            // first write.
            throw new NullPointerException("parcel");
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Every string goes through Intrinsics.areEqual, where null equals null, and primitives
        // compare with ==. The checks run in field order and stop at the first mismatch.
        return (this == obj) || (obj instanceof Store
                && this.id == ((Store) obj).id
                && Intrinsics.areEqual(name, ((Store) obj).name)
                && Intrinsics.areEqual(number, ((Store) obj).number)
                && this.visibility == ((Store) obj).visibility
                && Intrinsics.areEqual(address, ((Store) obj).address)
                && Intrinsics.areEqual(city, ((Store) obj).city)
                && Intrinsics.areEqual(zipCode, ((Store) obj).zipCode)
                && Intrinsics.areEqual(phoneNumber, ((Store) obj).phoneNumber)
                && Intrinsics.areEqual(faxNumber, ((Store) obj).faxNumber)
                && Intrinsics.areEqual(emailBranchManager, ((Store) obj).emailBranchManager)
                && Intrinsics.areEqual(emailBranchAssistantManager, ((Store) obj).emailBranchAssistantManager)
                && Intrinsics.areEqual(emailInventoryControl, ((Store) obj).emailInventoryControl)
                && Intrinsics.areEqual(notes, ((Store) obj).notes)
                && creatorId == ((Store) obj).creatorId
                && countryId == ((Store) obj).countryId
                && stateId == ((Store) obj).stateId
                && regionId == ((Store) obj).regionId
                && venueId == ((Store) obj).venueId);
    }

    @Override
    public int hashCode() {
        // Folds all eighteen fields in equals order with a multiplier of 31, counting nulls and
        // false as 0. Example: an id of 1 with everything else at its default gives 31 to the 17th
        // power, reduced modulo 2^32 by int overflow.
        return (((((((((((((((((((((((((((((((((31 * this.id) + (this.name != null ? this.name.hashCode() : 0)) * 31)
                + (this.number != null ? this.number.hashCode() : 0)) * 31)
                + (this.visibility ? 1 : 0)) * 31)
                + (this.address != null ? this.address.hashCode() : 0)) * 31)
                + (this.city != null ? this.city.hashCode() : 0)) * 31)
                + (this.zipCode != null ? this.zipCode.hashCode() : 0)) * 31)
                + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0)) * 31)
                + (this.faxNumber != null ? this.faxNumber.hashCode() : 0)) * 31)
                + (this.emailBranchManager != null ? this.emailBranchManager.hashCode() : 0)) * 31)
                + (this.emailBranchAssistantManager != null ? this.emailBranchAssistantManager.hashCode() : 0)) * 31)
                + (this.emailInventoryControl != null ? this.emailInventoryControl.hashCode() : 0)) * 31)
                + (this.notes != null ? this.notes.hashCode() : 0)) * 31)
                + this.creatorId) * 31)
                + this.countryId) * 31)
                + this.stateId) * 31)
                + this.regionId) * 31)
                + this.venueId;
    }

    @Override
    public String toString() {
        // Prints visibility as true or false, and null strings as the word null.
        return "Store(id=" + this.id + ", name=" + this.name + ", number=" + this.number + ", visibility=" + this.visibility + ", address=" + this.address +
                ", city=" + this.city + ", zipCode=" + this.zipCode + ", phoneNumber=" + this.phoneNumber + ", faxNumber=" + this.faxNumber +
                ", emailBranchManager=" + this.emailBranchManager + ", emailBranchAssistantManager=" + this.emailBranchAssistantManager + ", emailInventoryControl=" + this.emailInventoryControl +
                ", notes=" + this.notes + ", creatorId=" + this.creatorId + ", countryId=" + this.countryId + ", stateId=" + this.stateId + ", regionId=" + this.regionId + ", venueId=" + this.venueId + ")";
    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public Object[] newArray(int size) {
            // Returns a typed Store array of the requested size, with every slot null.
            return new Store[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Reads follow writeToParcel exactly. The single byte read is the visibility flag, and
            // any nonzero value becomes true.
            return new Store(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readByte() != (byte)0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(), // creatorId
                    parcel.readInt(), // countryId
                    parcel.readInt(), // stateId
                    parcel.readInt(), // regionId
                    parcel.readInt());// venueId
        }
    };
}
