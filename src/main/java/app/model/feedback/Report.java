/*
 * Holds one demo report, parsed by Gson and passed between Android components as a Parcelable.
 * writeToParcel flattens the scalar fields in declaration order, with avPrior as one byte, and
 * then writes the five nested objects. CREATOR creates an empty Report and assigns each field in
 * that same order, private ones included. scheduleId and updater are private with getters only, so
 * they are written only by Gson's reflection or by CREATOR.
 */
package app.model.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.model.parcel.LocationStatus;
import app.model.parcel.Store;
import app.model.parcel.Updater;
import app.model.parcel.Vendor;
import app.schedule.model.Schedule;

/**
 * One demo report as Gson reads it, with its included updater, vendor, schedule, store and
 * location status. The edit screens detect changes by comparing toString output, so toString
 * lists every field.
 */
public final class Report implements Parcelable {
    @Expose @SerializedName("id")
    public int id;
    @Expose @SerializedName("schedule_id")
    private int scheduleId;
    @Expose @SerializedName("date")
    public String date;
    @Expose @SerializedName("weather")
    public String weather;
    @Expose @SerializedName("store_traffic")
    public String storeTraffic;
    @Expose @SerializedName("manager")
    public String manager;
    @Expose @SerializedName("describe_preparation_and_display")
    public String describePreparationAndDisplay;
    @Expose @SerializedName("shelf_tags")
    public String shelfTags;
    @Expose @SerializedName("pricing_breakout")
    public String pricingBreakout;
    @Expose @SerializedName("pricing_breakout_comment")
    public String pricingBreakoutComment;
    @Expose @SerializedName("allergy_alert_sign")
    public String allergyAlertSign;
    @Expose @SerializedName("av_number")
    public String avNumber;
    @Expose @SerializedName("av_amount")
    public String avAmount;
    /**
     * The only boolean. When its key is absent from the JSON it stays false, and in a parcel it
     * travels as a byte.
     */
    @Expose @SerializedName("av_prior")
    public boolean avPrior;
    @Expose @SerializedName("follow_up_comments")
    public String followUpComments;
    @Expose @SerializedName("decline_note")
    public String declineNote;
    @Expose @SerializedName("status")
    public String status;
    /**
     * Nested objects are null when their key is missing; writeParcelable and readParcelable carry
     * null through.
     */
    @Expose @SerializedName("updater")
    private Updater updater;
    @Expose @SerializedName("vendor")
    public Vendor vendor;
    @Expose @SerializedName("schedule")
    public Schedule schedule;
    @Expose @SerializedName("store")
    public Store store;
    @Expose @SerializedName("location_status")
    public LocationStatus locationStatus;

    /**
     * Gson and CREATOR both start from this empty instance, so every field begins as 0, false or
     * null.
     */
    public Report() {
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public Updater getUpdater() {
        return updater;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The read order in CREATOR must follow this write order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeInt(scheduleId);
        parcel.writeString(date);
        parcel.writeString(weather);
        parcel.writeString(storeTraffic);
        parcel.writeString(manager);
        parcel.writeString(describePreparationAndDisplay);
        parcel.writeString(shelfTags);
        parcel.writeString(pricingBreakout);
        parcel.writeString(pricingBreakoutComment);
        parcel.writeString(allergyAlertSign);
        parcel.writeString(avNumber);
        parcel.writeString(avAmount);
        // Written as a byte, true as 1 and false as 0; CREATOR reads any non-zero byte back as
        // true.
        parcel.writeByte((byte) (avPrior ? 1 : 0));
        parcel.writeString(followUpComments);
        parcel.writeString(declineNote);
        parcel.writeString(status);
        // Each nested object is written with its class name ahead of its own data, and the same
        // flags are passed down to its writeToParcel.
        parcel.writeParcelable(updater, flags);
        parcel.writeParcelable(vendor, flags);
        parcel.writeParcelable(schedule, flags);
        parcel.writeParcelable(store, flags);
        parcel.writeParcelable(locationStatus, flags);
    }

    @Override
    public String toString() {
        // The nested objects appear through their own toString, so a change inside the updater,
        // vendor, schedule, store or location status alters this string only as far as their
        // toString shows it.
        return "Report(id=" + id + ", scheduleId=" + scheduleId + ", date=" + date + ", weather=" + weather
                + ", storeTraffic=" + storeTraffic + ", manager=" + manager
                + ", describePreparationAndDisplay=" + describePreparationAndDisplay + ", shelfTags=" + shelfTags
                + ", pricingBreakout=" + pricingBreakout + ", pricingBreakoutComment=" + pricingBreakoutComment
                + ", allergyAlertSign=" + allergyAlertSign + ", avNumber=" + avNumber + ", avAmount=" + avAmount
                + ", avPrior=" + avPrior + ", followUpComments=" + followUpComments + ", declineNote=" + declineNote
                + ", status=" + status + ", updater=" + updater + ", vendor=" + vendor + ", schedule=" + schedule
                + ", store=" + store + ", locationStatus=" + locationStatus + ")";
    }

    public static final Parcelable.Creator<Report> CREATOR = new Parcelable.Creator<Report>() {
        @Override
        public Report createFromParcel(Parcel parcel) {
            // The creator is nested inside Report, so it can assign the private scheduleId and
            // updater directly.
            Report report = new Report();
            // Reads must follow the write order exactly. Swapping the date and weather reads, for
            // example, would silently exchange the two strings, and a read of the wrong type
            // shifts every later value.
            report.id = parcel.readInt();
            report.scheduleId = parcel.readInt();
            report.date = parcel.readString();
            report.weather = parcel.readString();
            report.storeTraffic = parcel.readString();
            report.manager = parcel.readString();
            report.describePreparationAndDisplay = parcel.readString();
            report.shelfTags = parcel.readString();
            report.pricingBreakout = parcel.readString();
            report.pricingBreakoutComment = parcel.readString();
            report.allergyAlertSign = parcel.readString();
            report.avNumber = parcel.readString();
            report.avAmount = parcel.readString();
            report.avPrior = parcel.readByte() != 0;
            report.followUpComments = parcel.readString();
            report.declineNote = parcel.readString();
            report.status = parcel.readString();
            // Each read uses the class loader of the expected type so the class name stored by
            // writeParcelable can be loaded; a null written there comes back as null.
            report.updater = parcel.readParcelable(Updater.class.getClassLoader());
            report.vendor = parcel.readParcelable(Vendor.class.getClassLoader());
            report.schedule = parcel.readParcelable(Schedule.class.getClassLoader());
            report.store = parcel.readParcelable(Store.class.getClassLoader());
            report.locationStatus = parcel.readParcelable(LocationStatus.class.getClassLoader());
            return report;
        }

        @Override
        public Report[] newArray(int size) {
            return new Report[size];
        }
    };
}
