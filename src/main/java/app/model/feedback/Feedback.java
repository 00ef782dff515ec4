/*
 * Holds one feedback entry as Gson reads it from snake_case JSON keys, and moves it between
 * Android components as a Parcelable. Its six fields are written in a fixed order that CREATOR
 * reads back through the full constructor.
 */
package app.model.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One feedback entry left on a demo report.
 */
public final class Feedback implements Parcelable {
    @Expose @SerializedName("id")
    public int feedbackId;
    @Expose @SerializedName("comment")
    public String comment;
    @Expose @SerializedName("business_name")
    public String businessName;
    @Expose @SerializedName("email")
    public String email;
    @Expose @SerializedName("contact")
    public String contact;
    @Expose @SerializedName("demo_id")
    public int demoId;

    /**
     * Every field starts as 0 or null; Gson also uses this constructor.
     */
    public Feedback() {
        this(0, null, null, null, null, 0);
    }

    public Feedback(int feedbackId, String comment, String businessName, String email, String contact, int demoId) {
        this.feedbackId = feedbackId;
        this.comment = comment;
        this.businessName = businessName;
        this.email = email;
        this.contact = contact;
        this.demoId = demoId;
    }

    @Override
    public int describeContents() {
        // Zero: no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order int, four strings, int must match createFromParcel. Null strings survive
        // because writeString and readString carry null.
        parcel.writeInt(feedbackId);
        parcel.writeString(comment);
        parcel.writeString(businessName);
        parcel.writeString(email);
        parcel.writeString(contact);
        parcel.writeInt(demoId);
    }

    @Override
    public String toString() {
        return "Feedback(feedbackId=" + feedbackId + ", comment=" + comment + ", businessName=" + businessName
                + ", email=" + email + ", contact=" + contact + ", demoId=" + demoId + ")";
    }

    public static final Parcelable.Creator<Feedback> CREATOR = new Parcelable.Creator<Feedback>() {
        @Override
        public Feedback createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the six reads run in write order: id,
            // comment, business name, email, contact, demo id.
            return new Feedback(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt());
        }

        @Override
        public Feedback[] newArray(int size) {
            return new Feedback[size];
        }
    };
}
