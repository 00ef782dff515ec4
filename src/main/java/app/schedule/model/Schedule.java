/*
 * Holds one scheduled entry as Gson maps it from JSON, using only fields marked @Expose, each
 * under the JSON key in its @SerializedName, and lets it travel between Android components as a
 * Parcelable. Scalar ids and flags sit beside nested objects for the rep, venue, creator, store,
 * vendors, non-vendors and a product list. writeToParcel and ScheduleCreator.createFromParcel must
 * walk the fields in the same order with matching read and write calls, since a Parcel has no
 * field names. equals, hashCode and toString cover every field, so two schedules match only when
 * all scalars and nested objects match.
 */
package app.schedule.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.parcel.NonVendor;
import app.model.parcel.Rep;
import app.model.parcel.Store;
import app.model.parcel.Vendor;
import app.model.parcel.Venue;
import app.model.productsale.VendorOneProduct;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Schedule implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR to rebuild a Schedule from a Parcel;
     * the null argument only satisfies the creator's marker parameter.
     */
    public static final ScheduleCreator CREATOR = new ScheduleCreator(null);
    @Expose
    @SerializedName("id")
    public int id;
    @Expose
    @SerializedName("rd_demo")
    public boolean rdDemo;
    @Expose
    @SerializedName("date")
    public String date;
    @Expose
    @SerializedName("electricity_needed")
    public boolean electricityNeeded;
    @Expose
    @SerializedName("cooking")
    public String cooking;
    @Expose
    @SerializedName("time_slot")
    public String timeSlot;
    @Expose
    @SerializedName("rep_id")
    public int repId;
    @Expose
    @SerializedName("venue_id")
    public int venueId;
    @Expose
    @SerializedName("store_id")
    public int storeId;
    /**
     * Unlike repId, venueId and storeId, the four vendor ids are boxed Integer so a missing id can
     * stay null rather than collapsing to 0; they are parcelled with writeValue for the same
     * reason.
     */
    @Expose
    @SerializedName("vendor_1_id")
    public Integer vendor1Id;
    @Expose
    @SerializedName("vendor_2_id")
    public Integer vendor2Id;
    @Expose
    @SerializedName("non_vendor_1_id")
    public Integer nonVendor1Id;
    @Expose
    @SerializedName("non_vendor_2_id")
    public Integer nonVendor2Id;
    @Expose
    @SerializedName("creator_id")
    public int creatorId;
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("canceled")
    public boolean canceled;
    @Expose
    @SerializedName("vendor_fee_waived")
    public boolean vendorFeeWaived;
    @Expose
    @SerializedName("rd_fee_waived")
    public boolean rdFeeWaived;
    @Expose
    @SerializedName("venue_fee_waived")
    public boolean venueFeeWaived;
    @Expose
    @SerializedName("outside_vendor_id")
    public String outsideVendorId;
    @Expose
    @SerializedName("outside_broker_rep_id")
    public String outsideBrokerRepId;

    /**
     * Nested objects are filled only when the JSON carries them, so any of these may be null
     * alongside a non-zero matching id field.
     */
    @Expose
    @SerializedName("rep")
    public Rep rep;
    @Expose
    @SerializedName("venue")
    public Venue venue;

    @Expose
    @SerializedName("creator")
    public Rep creator;
    @Expose
    @SerializedName("store")
    public Store store;
    /**
     * May be null when the JSON omits it; the parcel code writes and restores a null list as null.
     */
    @Expose
    @SerializedName("vendorOneProduct")
    public List<VendorOneProduct> vendorOneProduct;

    @Expose
    @SerializedName("vendorOne")
    public Vendor vendorOne;
    @Expose
    @SerializedName("vendorTwo")
    public Vendor vendorTwo;
    @Expose
    @SerializedName("nonVendorOne")
    public NonVendor nonVendorOne;
    @Expose
    @SerializedName("nonVendorTwo")
    public NonVendor nonVendorTwo;
    @Expose
    @SerializedName("outsideVendor")
    public Rep outsideVendor;

    /**
     * Delegates to the full constructor with 0, false or null for every field, giving an empty
     * instance for code that builds the object first and fills fields afterwards.
     */
    public Schedule() {
        this(0, false, null, false, null, null, 0, 0, 0, null, null, null, null, 0, null, false, false, false, false, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Returning 0 reports that the parcel holds no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Assigns each argument to the field of the same name in declaration order; createFromParcel
     * depends on this parameter order matching the order writeToParcel writes.
     */
    public Schedule(int id, boolean rdDemo, String date, boolean electricityNeeded, String cooking, String timeSlot, int repId, int venueId, int storeId, Integer vendor1Id, Integer vendor2Id, Integer nonVendor1Id, Integer nonVendor2Id, int creatorId, String status, boolean canceled, boolean vendorFeeWaived, boolean rdFeeWaived, boolean venueFeeWaived, String outsideVendorId, String outsideBrokerRepId, Rep rep, Venue venue, Rep creator, Store store, List<VendorOneProduct> vendorOneProduct, Vendor vendorOne, Vendor vendorTwo, NonVendor nonVendorOne, NonVendor nonVendorTwo, Rep outsideVendor) {
        this.id = id;
        this.rdDemo = rdDemo;
        this.date = date;
        this.electricityNeeded = electricityNeeded;
        this.cooking = cooking;
        this.timeSlot = timeSlot;
        this.repId = repId;
        this.venueId = venueId;
        this.storeId = storeId;
        this.vendor1Id = vendor1Id;
        this.vendor2Id = vendor2Id;
        this.nonVendor1Id = nonVendor1Id;
        this.nonVendor2Id = nonVendor2Id;
        this.creatorId = creatorId;
        this.status = status;
        this.canceled = canceled;
        this.vendorFeeWaived = vendorFeeWaived;
        this.rdFeeWaived = rdFeeWaived;
        this.venueFeeWaived = venueFeeWaived;
        this.outsideVendorId = outsideVendorId;
        this.outsideBrokerRepId = outsideBrokerRepId;
        this.rep = rep;
        this.venue = venue;
        this.creator = creator;
        this.store = store;
        this.vendorOneProduct = vendorOneProduct;
        this.vendorOne = vendorOne;
        this.vendorTwo = vendorTwo;
        this.nonVendorOne = nonVendorOne;
        this.nonVendorTwo = nonVendorTwo;
        this.outsideVendor = outsideVendor;
    }



    /**
     * Flattens every field in declaration order; adding, removing or reordering a field here needs
     * the same change in createFromParcel, or every later read lands on the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        // Booleans go out as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        parcel.writeByte(this.rdDemo ? (byte) 1 : (byte) 0);
        parcel.writeString(this.date);
        parcel.writeByte(this.electricityNeeded ? (byte) 1 : (byte) 0);
        parcel.writeString(this.cooking);
        parcel.writeString(this.timeSlot);
        parcel.writeInt(this.repId);
        parcel.writeInt(this.venueId);
        parcel.writeInt(this.storeId);
        // writeValue tags the value with its type, so a null id is written as a null marker and
        // read back as null instead of 0.
        parcel.writeValue(this.vendor1Id);
        parcel.writeValue(this.vendor2Id);
        parcel.writeValue(this.nonVendor1Id);
        parcel.writeValue(this.nonVendor2Id);
        parcel.writeInt(this.creatorId);
        parcel.writeString(this.status);
        parcel.writeByte(this.canceled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.vendorFeeWaived ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.rdFeeWaived ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.venueFeeWaived ? (byte) 1 : (byte) 0);
        parcel.writeString(this.outsideVendorId);
        parcel.writeString(this.outsideBrokerRepId);
        // writeParcelable records a null marker for a null object, so each nested object may be
        // absent; the flags are passed through unchanged to the nested writes.
        parcel.writeParcelable(this.rep, flags);
        parcel.writeParcelable(this.venue, flags);
        parcel.writeParcelable(this.creator, flags);
        parcel.writeParcelable(this.store, flags);
        // A null list is written as a length of -1, which createTypedArrayList turns back into
        // null rather than an empty list.
        parcel.writeTypedList(this.vendorOneProduct);
        parcel.writeParcelable(this.vendorOne, flags);
        parcel.writeParcelable(this.vendorTwo, flags);
        parcel.writeParcelable(this.nonVendorOne, flags);
        parcel.writeParcelable(this.nonVendorTwo, flags);
        parcel.writeParcelable(this.outsideVendor, flags);
    }

    /**
     * The only accessor; every other field is read and written directly because all fields are
     * public.
     */
    public final String getDate() {
        return this.date;
    }

    /**
     * Rebuilds a Schedule by reading the parcel back in exactly the sequence writeToParcel used.
     */
    public static final class ScheduleCreator implements Parcelable.Creator {

        /**
         * The marker argument is ignored.
         */
        public ScheduleCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Nullable ids were written with writeValue; each is read exactly once, in field order
            Object vendor1Value;
            Object vendor2Value;
            Object nonVendor1Value;
            Object nonVendor2Value;
            // Java evaluates constructor arguments left to right, so the reads run in field order.
            // Each nullable id that is not an Integer, including a null marker, is passed as null;
            // nested objects come back through their own class loaders, and the product list is
            // rebuilt with VendorOneProduct.CREATOR.
            return new Schedule(parcel.readInt(), parcel.readByte() != ((byte) 0), parcel.readString(), parcel.readByte() != ((byte) 0), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(), parcel.readInt(), (vendor1Value = parcel.readValue(Integer.TYPE.getClassLoader())) instanceof Integer
                    ? (Integer) vendor1Value
                    : null, (vendor2Value = parcel.readValue(Integer.TYPE.getClassLoader())) instanceof Integer
                    ? (Integer) vendor2Value
                    : null, (nonVendor1Value = parcel.readValue(Integer.TYPE.getClassLoader())) instanceof Integer
                    ? (Integer) nonVendor1Value
                    : null, (nonVendor2Value = parcel.readValue(Integer.TYPE.getClassLoader())) instanceof Integer
                    ? (Integer) nonVendor2Value
                    : null, parcel.readInt(), parcel.readString(), parcel.readByte() != ((byte) 0), parcel.readByte() != ((byte) 0), parcel.readByte() != ((byte) 0), parcel.readByte() != ((byte) 0), parcel.readString(), parcel.readString(), (Rep) parcel.readParcelable(Rep.class.getClassLoader()), (Venue) parcel.readParcelable(Venue.class.getClassLoader()), (Rep) parcel.readParcelable(Rep.class.getClassLoader()), (Store) parcel.readParcelable(Store.class.getClassLoader()), parcel.createTypedArrayList(VendorOneProduct.CREATOR), (Vendor) parcel.readParcelable(Vendor.class.getClassLoader()), (Vendor) parcel.readParcelable(Vendor.class.getClassLoader()), (NonVendor) parcel.readParcelable(NonVendor.class.getClassLoader()), (NonVendor) parcel.readParcelable(NonVendor.class.getClassLoader()), (Rep) parcel.readParcelable(Rep.class.getClassLoader()));
        }

        /**
         * Used by the framework to size arrays of Schedule when reading parcelled arrays.
         */
        @Override
        public Object[] newArray(int size) {
            return new Schedule[size];
        }
    }


    /**
     * Compares every field; Intrinsics.areEqual treats two nulls as equal and otherwise calls
     * equals on the left value, so nested objects and the product list are compared by their own
     * equals.
     */
    @Override
    public boolean equals(Object other) {
        // The same instance returns true at once without checking any field.
        if (this != other) {
            if (other instanceof Schedule) {
                Schedule schedule = (Schedule) other;
                if (this.id == schedule.id) {
                    // The checks short-circuit, so the first field that differs falls through to
                    // the final false.
                    if ((this.rdDemo == schedule.rdDemo) && Intrinsics.areEqual(this.date, schedule.date)) {
                        if ((this.electricityNeeded == schedule.electricityNeeded) && Intrinsics.areEqual(this.cooking, schedule.cooking) && Intrinsics.areEqual(this.timeSlot, schedule.timeSlot)) {
                            if (this.repId == schedule.repId) {
                                if (this.venueId == schedule.venueId) {
                                    if ((this.storeId == schedule.storeId) && Intrinsics.areEqual(this.vendor1Id, schedule.vendor1Id) && Intrinsics.areEqual(this.vendor2Id, schedule.vendor2Id) && Intrinsics.areEqual(this.nonVendor1Id, schedule.nonVendor1Id) && Intrinsics.areEqual(this.nonVendor2Id, schedule.nonVendor2Id)) {
                                        // The remaining scalars and then all nested objects must
                                        // match; a null nested object equals only another null.
                                        if ((this.creatorId == schedule.creatorId) && Intrinsics.areEqual(this.status, schedule.status) && (this.canceled == schedule.canceled) && (this.vendorFeeWaived == schedule.vendorFeeWaived) && (this.rdFeeWaived == schedule.rdFeeWaived) && (this.venueFeeWaived == schedule.venueFeeWaived) && Intrinsics.areEqual(this.outsideVendorId, schedule.outsideVendorId) && Intrinsics.areEqual(this.outsideBrokerRepId, schedule.outsideBrokerRepId) && Intrinsics.areEqual(this.rep, schedule.rep) && Intrinsics.areEqual(this.venue, schedule.venue) && Intrinsics.areEqual(this.creator, schedule.creator) && Intrinsics.areEqual(this.store, schedule.store) && Intrinsics.areEqual(this.vendorOneProduct, schedule.vendorOneProduct) && Intrinsics.areEqual(this.vendorOne, schedule.vendorOne) && Intrinsics.areEqual(this.vendorTwo, schedule.vendorTwo) && Intrinsics.areEqual(this.nonVendorOne, schedule.nonVendorOne) && Intrinsics.areEqual(this.nonVendorTwo, schedule.nonVendorTwo) && Intrinsics.areEqual(this.outsideVendor, schedule.outsideVendor)) {
                                            return true;
                                        }


                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached for a null argument, a non-Schedule argument, or any differing field.
            return false;
        }
        return true;
    }


    /**
     * Lists every field as name=value in declaration order; nulls print as "null" and nested
     * objects and the list use their own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Schedule(id=");
        sb.append(this.id);
        sb.append(", rdDemo=");
        sb.append(this.rdDemo);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", electricityNeeded=");
        sb.append(this.electricityNeeded);
        sb.append(", cooking=");
        sb.append(this.cooking);
        sb.append(", timeSlot=");
        sb.append(this.timeSlot);
        sb.append(", repId=");
        sb.append(this.repId);
        sb.append(", venueId=");
        sb.append(this.venueId);
        sb.append(", storeId=");
        sb.append(this.storeId);
        sb.append(", vendor1Id=");
        sb.append(this.vendor1Id);
        sb.append(", vendor2Id=");
        sb.append(this.vendor2Id);
        sb.append(", nonVendor1Id=");
        sb.append(this.nonVendor1Id);
        sb.append(", nonVendor2Id=");
        sb.append(this.nonVendor2Id);
        sb.append(", creatorId=");
        sb.append(this.creatorId);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", canceled=");
        sb.append(this.canceled);
        sb.append(", vendorFeeWaived=");
        sb.append(this.vendorFeeWaived);
        sb.append(", rdFeeWaived=");
        sb.append(this.rdFeeWaived);
        sb.append(", venueFeeWaived=");
        sb.append(this.venueFeeWaived);
        sb.append(", outsideVendorId=");
        sb.append(this.outsideVendorId);
        sb.append(", outsideBrokerRepId=");
        sb.append(this.outsideBrokerRepId);
        sb.append(", rep=");
        sb.append(this.rep);
        sb.append(", venue=");
        sb.append(this.venue);
        sb.append(", creator=");
        sb.append(this.creator);
        sb.append(", store=");
        sb.append(this.store);
        sb.append(", vendorOneProduct=");
        sb.append(this.vendorOneProduct);
        sb.append(", vendorOne=");
        sb.append(this.vendorOne);
        sb.append(", vendorTwo=");
        sb.append(this.vendorTwo);
        sb.append(", nonVendorOne=");
        sb.append(this.nonVendorOne);
        sb.append(", nonVendorTwo=");
        sb.append(this.nonVendorTwo);
        sb.append(", outsideVendor=");
        sb.append(this.outsideVendor);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Folds every field in declaration order with multiplier 31, so equal schedules hash equally;
     * int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        // Seeds with the id itself; for id 5 and rdDemo true the next step gives 5 * 31 + 1 = 156.
        int result = this.id;
        result = result * 31 + (this.rdDemo ? 1 : 0);
        result = result * 31 + (this.date != null ? this.date.hashCode() : 0);
        result = result * 31 + (this.electricityNeeded ? 1 : 0);
        result = result * 31 + (this.cooking != null ? this.cooking.hashCode() : 0);
        result = result * 31 + (this.timeSlot != null ? this.timeSlot.hashCode() : 0);
        result = result * 31 + this.repId;
        result = result * 31 + this.venueId;
        result = result * 31 + this.storeId;
        // A null id adds 0, so a null vendor1Id and a vendor1Id of 0 contribute the same amount
        // here, while equals still tells them apart.
        result = result * 31 + (this.vendor1Id != null ? this.vendor1Id.hashCode() : 0);
        result = result * 31 + (this.vendor2Id != null ? this.vendor2Id.hashCode() : 0);
        result = result * 31 + (this.nonVendor1Id != null ? this.nonVendor1Id.hashCode() : 0);
        result = result * 31 + (this.nonVendor2Id != null ? this.nonVendor2Id.hashCode() : 0);
        result = result * 31 + this.creatorId;
        result = result * 31 + (this.status != null ? this.status.hashCode() : 0);
        result = result * 31 + (this.canceled ? 1 : 0);
        result = result * 31 + (this.vendorFeeWaived ? 1 : 0);
        result = result * 31 + (this.rdFeeWaived ? 1 : 0);
        result = result * 31 + (this.venueFeeWaived ? 1 : 0);
        result = result * 31 + (this.outsideVendorId != null ? this.outsideVendorId.hashCode() : 0);
        result = result * 31 + (this.outsideBrokerRepId != null ? this.outsideBrokerRepId.hashCode() : 0);
        // Nested objects add their own hash codes, or 0 when null.
        result = result * 31 + (this.rep != null ? this.rep.hashCode() : 0);
        result = result * 31 + (this.venue != null ? this.venue.hashCode() : 0);
        result = result * 31 + (this.creator != null ? this.creator.hashCode() : 0);
        result = result * 31 + (this.store != null ? this.store.hashCode() : 0);
        result = result * 31 + (this.vendorOneProduct != null ? this.vendorOneProduct.hashCode() : 0);
        result = result * 31 + (this.vendorOne != null ? this.vendorOne.hashCode() : 0);
        result = result * 31 + (this.vendorTwo != null ? this.vendorTwo.hashCode() : 0);
        result = result * 31 + (this.nonVendorOne != null ? this.nonVendorOne.hashCode() : 0);
        result = result * 31 + (this.nonVendorTwo != null ? this.nonVendorTwo.hashCode() : 0);
        result = result * 31 + (this.outsideVendor != null ? this.outsideVendor.hashCode() : 0);
        // Depends on every field, so changing any field after the object is stored in a hash set
        // or used as a map key leaves it in the wrong bucket.
        return result;
    }

}
