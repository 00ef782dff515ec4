/*
 * Holds one venue record with a name, a visibility flag and fourteen integer fee values. Gson
 * fills it from JSON, and Android can pass it between components as a Parcel. Unlike the other
 * parcel models, it rebuilds itself from a Parcel in its own constructor, which VenueCreator
 * calls. writeToParcel and that constructor must use the same order for all eighteen values.
 * equals and hashCode compare every field.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Venue declares no no-argument constructor, so the only constructor shown reads from a Parcel.
 */
@SuppressWarnings("WeakerAccess")
public final class Venue implements Parcelable {

    @SerializedName("id")
    @Expose
    public int venueId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("unique_name")
    @Expose
    public String uniqueName;
    @SerializedName("visibility")
    @Expose
    public boolean visibility;
    @SerializedName("rd_demos_venue_fee_full")
    @Expose
    public int rdDemosVenueFeeFull;
    @SerializedName("rd_demos_venue_fee_split")
    @Expose
    public int rdDemosVenueFeeSplit;
    @SerializedName("rd_demos_rd_fee_full")
    @Expose
    public int rdDemosRdFeeFull;
    @SerializedName("rd_demos_rd_fee_split")
    @Expose
    public int rdDemosRdFeeSplit;
    @SerializedName("non_rd_demos_venue_fee_full")
    @Expose
    public int nonRdDemosVenueFeeFull;
    @SerializedName("non_rd_demos_venue_fee_split")
    @Expose
    public int nonRdDemosVenueFeeSplit;
    @SerializedName("non_rd_demos_rd_fee_full")
    @Expose
    public int nonRdDemosRdFeeFull;
    @SerializedName("non_rd_demos_rd_fee_split")
    @Expose
    public int nonRdDemosRdFeeSplit;
    @SerializedName("cooking_venue_fee")
    @Expose
    public int cookingVenueFee;
    @SerializedName("non_cooking_venue_fee")
    @Expose
    public int nonCookingVenueFee;
    @SerializedName("cooking_rd_demos_fee")
    @Expose
    public int cookingRdDemosFee;
    @SerializedName("non_cooking_rd_demos_fee")
    @Expose
    public int nonCookingRdDemosFee;
    @SerializedName("rd_demos_fee")
    @Expose
    public int rdDemosFee;
    @SerializedName("venue_fee")
    @Expose
    public int venueFee;

    /**
     * This constructor does not check parcel for null, so a null argument fails at the first
     * readInt. VenueCreator performs that check before calling it.
     */
    public Venue(Parcel parcel) {
        this.venueId = parcel.readInt();
        this.name = parcel.readString();
        this.uniqueName = parcel.readString();
        // Any nonzero byte means visible; writeToParcel stores only 1 or 0.
        this.visibility = parcel.readByte() != 0;
        this.rdDemosVenueFeeFull = parcel.readInt();
        this.rdDemosVenueFeeSplit = parcel.readInt();
        this.rdDemosRdFeeFull = parcel.readInt();
        this.rdDemosRdFeeSplit = parcel.readInt();
        this.nonRdDemosVenueFeeFull = parcel.readInt();
        this.nonRdDemosVenueFeeSplit = parcel.readInt();
        this.nonRdDemosRdFeeFull = parcel.readInt();
        this.nonRdDemosRdFeeSplit = parcel.readInt();
        this.cookingVenueFee = parcel.readInt();
        this.nonCookingVenueFee = parcel.readInt();
        this.cookingRdDemosFee = parcel.readInt();
        this.nonCookingRdDemosFee = parcel.readInt();
        this.rdDemosFee = parcel.readInt();
        this.venueFee = parcel.readInt();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws a NullPointerException that names the argument instead of failing at the first
        // write.
        if (parcel == null) {
            throw new NullPointerException("parcel");
        }
        // The layout is venueId, name, uniqueName, the visibility byte, and then the fourteen fee
        // ints in declaration order. The Parcel constructor must read them in exactly this order,
        // or every later value lands in the wrong field.
        parcel.writeInt(this.venueId);
        parcel.writeString(this.name);
        parcel.writeString(this.uniqueName);
        parcel.writeByte((byte) (this.visibility ? 1 : 0));
        parcel.writeInt(this.rdDemosVenueFeeFull);
        parcel.writeInt(this.rdDemosVenueFeeSplit);
        parcel.writeInt(this.rdDemosRdFeeFull);
        parcel.writeInt(this.rdDemosRdFeeSplit);
        parcel.writeInt(this.nonRdDemosVenueFeeFull);
        parcel.writeInt(this.nonRdDemosVenueFeeSplit);
        parcel.writeInt(this.nonRdDemosRdFeeFull);
        parcel.writeInt(this.nonRdDemosRdFeeSplit);
        parcel.writeInt(this.cookingVenueFee);
        parcel.writeInt(this.nonCookingVenueFee);
        parcel.writeInt(this.cookingRdDemosFee);
        parcel.writeInt(this.nonCookingRdDemosFee);
        parcel.writeInt(this.rdDemosFee);
        parcel.writeInt(this.venueFee);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Venue)) {
            return false;
        }
        Venue otherObj = (Venue) other;
        // Two nulls compare equal under Intrinsics.areEqual; all other fields are primitives
        // compared with ==.
        return this.venueId == otherObj.venueId
                && Intrinsics.areEqual(this.name, otherObj.name)
                && Intrinsics.areEqual(this.uniqueName, otherObj.uniqueName)
                && this.visibility == otherObj.visibility
                && this.rdDemosVenueFeeFull == otherObj.rdDemosVenueFeeFull
                && this.rdDemosVenueFeeSplit == otherObj.rdDemosVenueFeeSplit
                && this.rdDemosRdFeeFull == otherObj.rdDemosRdFeeFull
                && this.rdDemosRdFeeSplit == otherObj.rdDemosRdFeeSplit
                && this.nonRdDemosVenueFeeFull == otherObj.nonRdDemosVenueFeeFull
                && this.nonRdDemosVenueFeeSplit == otherObj.nonRdDemosVenueFeeSplit
                && this.nonRdDemosRdFeeFull == otherObj.nonRdDemosRdFeeFull
                && this.nonRdDemosRdFeeSplit == otherObj.nonRdDemosRdFeeSplit
                && this.cookingVenueFee == otherObj.cookingVenueFee
                && this.nonCookingVenueFee == otherObj.nonCookingVenueFee
                && this.cookingRdDemosFee == otherObj.cookingRdDemosFee
                && this.nonCookingRdDemosFee == otherObj.nonCookingRdDemosFee
                && this.rdDemosFee == otherObj.rdDemosFee
                && this.venueFee == otherObj.venueFee;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, adding each value and then multiplying by
        // 31; a null string or a false flag adds 0. Int overflow wraps around silently.
        int result = this.venueId * 31;
        String field = this.name;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.uniqueName;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        boolean visible = this.visibility;
        result = (result + (visible ? 1 : 0)) * 31;
        // Each of these lines folds two fields at once as ((result + a) * 31 + b) * 31. For
        // example, with result 0, a 1 and b 2, this gives (31 + 2) * 31 = 1023.
        result = (((result + this.rdDemosVenueFeeFull) * 31) + this.rdDemosVenueFeeSplit) * 31;
        result = (((result + this.rdDemosRdFeeFull) * 31) + this.rdDemosRdFeeSplit) * 31;
        result = (((result + this.nonRdDemosVenueFeeFull) * 31) + this.nonRdDemosVenueFeeSplit) * 31;
        result = (((result + this.nonRdDemosRdFeeFull) * 31) + this.nonRdDemosRdFeeSplit) * 31;
        result = (((result + this.cookingVenueFee) * 31) + this.nonCookingVenueFee) * 31;
        result = (((result + this.cookingRdDemosFee) * 31) + this.nonCookingRdDemosFee) * 31;
        // The last value, venueFee, is added without a final multiply, just as Updater and Vendor
        // end on their last field.
        return ((result + this.rdDemosFee) * 31) + this.venueFee;
    }

    @Override
    public String toString() {
        // The visibility value is labelled isVisibility in this output, which differs from both
        // the field name and its JSON key.
        return "Venue(id=" + this.venueId + ", name=" + this.name + ", uniqueName=" + this.uniqueName + ", isVisibility=" + this.visibility + ", rdDemosVenueFeeFull=" + this.rdDemosVenueFeeFull + ", rdDemosVenueFeeSplit=" + this.rdDemosVenueFeeSplit + ", rdDemosRdFeeFull=" + this.rdDemosRdFeeFull + ", rdDemosRdFeeSplit=" + this.rdDemosRdFeeSplit + ", nonRdDemosVenueFeeFull=" + this.nonRdDemosVenueFeeFull + ", nonRdDemosVenueFeeSplit=" + this.nonRdDemosVenueFeeSplit + ", nonRdDemosRdFeeFull=" + this.nonRdDemosRdFeeFull + ", nonRdDemosRdFeeSplit=" + this.nonRdDemosRdFeeSplit + ", cookingVenueFee=" + this.cookingVenueFee + ", nonCookingVenueFee=" + this.nonCookingVenueFee + ", cookingRdDemosFee=" + this.cookingRdDemosFee + ", nonCookingRdDemosFee=" + this.nonCookingRdDemosFee + ", rdDemosFee=" + this.rdDemosFee + ", venueFee=" + this.venueFee + ")";
    }

    public static final class VenueCreator implements Parcelable.Creator {

        @SuppressWarnings("ConstantConditions")
        @Override
        public Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                throw new NullPointerException("parcel");
            }
            // Delegates every read to the Parcel constructor, so the read order lives in that
            // constructor alone.
            return new Venue(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator requires.
            return new Venue[size];
        }
    }

    //This nested class is required to create Parcelable objects: By implementing the 'Parcelable.Creator' interface
    public static final VenueCreator CREATOR = new VenueCreator();
}
