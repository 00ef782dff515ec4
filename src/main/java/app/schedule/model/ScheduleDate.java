package app.schedule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gson model wrapping a single date string. It is Parcelable, and equality depends only on that
 * string.
 */
public final class ScheduleDate implements Parcelable {
  @SerializedName("date")
  @Expose
  public String date;

  /**
   * date starts null until Gson assigns it.
   */
  public ScheduleDate() {
    this(null);
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * The parcel holds exactly one string. Adding a field means updating createFromParcel in step.
   */
  @Override public void writeToParcel(Parcel parcel, int flags) {
    if (parcel == null) throw new IllegalArgumentException("parcel");
    parcel.writeString(this.date);
  }

  public ScheduleDate(String date) {
    this.date = date;
  }

  @Override public String toString() {
    return "ScheduleDate(" + "date=" + this.date + ")";
  }

  @Override public boolean equals(Object other) {
      if (this == other) return true;

    if (other instanceof ScheduleDate) {
      ScheduleDate otherScheduleDate = (ScheduleDate) other;
      return Intrinsics.areEqual(this.date, otherScheduleDate.date);
    } else {
      return false;
    }
  }

  /**
   * The hash is the date string's own hash, or 0 when date is null, so it always matches equals.
   */
  @Override public int hashCode() {
    int result = this.date != null ? this.date.hashCode() : 0;
    return result;
  }

  public static final ScheduleDateCreator CREATOR = new ScheduleDateCreator(null);

  public static final class ScheduleDateCreator implements Creator {
    public ScheduleDateCreator(DefaultConstructorMarker marker) {}

    /**
     * Create the object from parcel.
     *
     * @param parcel The parcel from where object should be read.
     * @return The newly created object from parcel.
     */
    @Override public Object createFromParcel(Parcel parcel) {
      if (parcel == null) throw new IllegalArgumentException("parcel");
      String date = parcel.readString();
      return new ScheduleDate(date);
    }

    /**
     * Create a typed array.
     *
     * @param size The current size for the array.
     * @return The newly created array.
     */
    @Override public Object[] newArray(int size) {
      return new ScheduleDate[size];
    }
  }
}
