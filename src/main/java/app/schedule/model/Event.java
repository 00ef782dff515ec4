/*
 * Carries one schedule entry that Gson decodes: an id, a numeric schedule id, date and title
 * strings, class and status text with a colour, and a nested Hover with extra details. It passes
 * the entry between Android components as a Parcelable. writeToParcel and
 * EventCreator.createFromParcel must keep the same field order, because a parcel holds no field
 * names and reads are purely positional. The Hover is written through its own Parcelable code, so
 * changing Hover's layout also changes the bytes inside every parcelled Event. equals and hashCode
 * cover all eight fields and compare the Hover through its own equals.
 */
package app.schedule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Event implements Parcelable {
  @SerializedName("id")
  @Expose
  public String id;
  /**
   * A primitive int, so a missing key leaves 0 rather than null, and that 0 cannot be told apart
   * from a real schedule id of 0.
   */
  @SerializedName("schedule_id") @Expose
  public int scheduleId;
  @SerializedName("startDate")
  @Expose
  public String startDate;
  @SerializedName("title")
  @Expose
  public String title;
  @SerializedName("classes")
  @Expose
  public String classes;
  @SerializedName("status")
  @Expose
  public String status;
  @SerializedName("status_color")
  @Expose
  public String statusColor;
  /**
   * Nested object from the "hover" key. It may be null, which the parcel code, equals and hashCode
   * all accept.
   */
  @SerializedName("hover")
  @Expose
  public Hover hover;

  public Event() {
    this(null, 0, null, null, null, null, null, null);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    if (parcel == null) throw new IllegalArgumentException("parcel");
    parcel.writeString(this.id);
    parcel.writeInt(this.scheduleId);

    parcel.writeString(this.startDate);
    parcel.writeString(this.title);
    parcel.writeString(this.classes);
    parcel.writeString(this.status);
    parcel.writeString(this.statusColor);
    // writeParcelable records Hover's class name ahead of its fields and writes a null marker when
    // hover is null, so the read side gets null back.
    parcel.writeParcelable(this.hover, flags);
  }

  public Event(String id, int scheduleId, String startDate, String title, String classes, String status,
      String statusColor, Hover hover) {
    this.id = id;
    this.scheduleId = scheduleId;

    this.startDate = startDate;
    this.title = title;
    this.classes = classes;
    this.status = status;
    this.statusColor = statusColor;
    this.hover = hover;
  }

  @Override public String toString() {
    return "Event(" +
          "id=" + this.id +
          ", scheduleId=" + this.scheduleId +

          ", startDate=" + this.startDate +
          ", title=" + this.title +
          ", classes=" + this.classes +
          ", status=" + this.status +
          ", statusColor=" + this.statusColor +
          ", hover=" + this.hover + ")";
  }

  @Override public boolean equals(Object other) {
      if (this == other) return true;

    if (other instanceof Event) {
      Event otherEvent = (Event) other;
      // Compares every field. areEqual treats two nulls as equal and otherwise calls equals, so
      // hover is compared field by field through Hover.equals.
      return Intrinsics.areEqual(this.id, otherEvent.id) && this.scheduleId == otherEvent.scheduleId

          && Intrinsics.areEqual(this.startDate, otherEvent.startDate) && Intrinsics.areEqual(this.title, otherEvent.title)
          && Intrinsics.areEqual(this.classes, otherEvent.classes) && Intrinsics.areEqual(this.status, otherEvent.status)
          && Intrinsics.areEqual(this.statusColor, otherEvent.statusColor) && Intrinsics.areEqual(this.hover, otherEvent.hover);
    } else {
      return false;
    }
  }

  @Override public int hashCode() {
    int result = this.id != null ? this.id.hashCode() : 0;
    // Example: id null and scheduleId 7 give 0, then 7. Each later field multiplies by 31 and adds
    // its own hash, or 0 when it is null.
    result = 31 * result + this.scheduleId;

    result *= 31;
    result += this.startDate != null ? this.startDate.hashCode() : 0;
    result *= 31;
    result += this.title != null ? this.title.hashCode() : 0;
    result *= 31;
    result += this.classes != null ? this.classes.hashCode() : 0;
    result *= 31;
    result += this.status != null ? this.status.hashCode() : 0;
    result *= 31;
    result += this.statusColor != null ? this.statusColor.hashCode() : 0;
    result *= 31;
    result += this.hover != null ? this.hover.hashCode() : 0;
    return result;
  }

  public static final EventCreator CREATOR = new EventCreator(null);

  public static final class EventCreator implements Creator {
    public EventCreator(DefaultConstructorMarker marker) {}

    /**
     * Create the object from parcel.
     *
     * @param parcel The parcel from where object should be read.
     * @return The newly created object from parcel.
     */
    @Override public Object createFromParcel(Parcel parcel) {
      if (parcel == null) throw new IllegalArgumentException("parcel");
      String id = parcel.readString();
      int scheduleId = parcel.readInt();

      String startDate = parcel.readString();
      String title = parcel.readString();
      String classes = parcel.readString();
      String status = parcel.readString();
      String statusColor = parcel.readString();
      // Hover's class loader lets the parcel resolve the class name that writeParcelable stored; a
      // null written there comes back as null.
      Hover hover = parcel.readParcelable(Hover.class.getClassLoader());
      return new Event(id, scheduleId, startDate, title, classes, status, statusColor, hover);
    }

    /**
     * Create a typed array.
     *
     * @param size The current size for the array.
     * @return The newly created array.
     */
    @Override public Object[] newArray(int size) {
      // Returns a typed array so callers can cast the Object[] result to Event[].
      return new Event[size];
    }
  }
}
