/*
 * Holds extra details attached to an Event: four strings and two flags that Gson decodes from the
 * "store", "vendor_1", "vendor_2", "cooking", "electricity_needed" and "rd_demo" keys. It passes
 * them between Android components as a Parcelable. Event embeds it through writeParcelable and
 * readParcelable, so this class's write and read order also defines part of every parcelled Event.
 * Each flag is stored as a single byte, 1 or 0, and read back with any non-zero byte counting as
 * true. equals and hashCode cover all six fields.
 */
package app.schedule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Hover implements Parcelable {

  @SerializedName("store")
  @Expose
  public String store;
  @SerializedName("vendor_1")
  @Expose
  public String vendor1;
  @SerializedName("vendor_2")
  @Expose
  public String vendor2;
  @SerializedName("cooking")
  @Expose
  public String cooking;
  @SerializedName("electricity_needed")
  @Expose
  public boolean electricityNeeded;
  /**
   * Primitive flags, so a missing key leaves false rather than null.
   */
  @SerializedName("rd_demo")
  @Expose
  public boolean rdDemo;

  public Hover() {
    this(null, null, null, null, false, false);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    if (parcel == null) throw new IllegalArgumentException("parcel");
    parcel.writeString(this.store);
    parcel.writeString(this.vendor1);
    parcel.writeString(this.vendor2);
    parcel.writeString(this.cooking);
    // Writes 1 for true and 0 for false. The reader must take the two bytes in this same position,
    // after the four strings, or they would be misread as string data.
    parcel.writeByte((byte) (this.electricityNeeded ? 1 : 0));
    parcel.writeByte((byte) (this.rdDemo ? 1 : 0));
  }

  public Hover(String store, String vendor1, String vendor2, String cooking,
      boolean electricityNeeded, boolean rdDemo) {
    this.store = store;
    this.vendor1 = vendor1;
    this.vendor2 = vendor2;
    this.cooking = cooking;
    this.electricityNeeded = electricityNeeded;
    this.rdDemo = rdDemo;
  }

  @Override public String toString() {
    return "Hover(" +
          "store=" + this.store +
          ", vendor1=" + this.vendor1 +
          ", vendor2=" + this.vendor2 +
          ", cooking=" + this.cooking +
          ", electricityNeeded=" + this.electricityNeeded +
          ", rdDemo=" + this.rdDemo + ")";
  }

  @Override public boolean equals(Object other) {
      if (this == other) return true;

    if (other instanceof Hover) {
      Hover otherHover = (Hover) other;
      return Intrinsics.areEqual(this.store, otherHover.store) && Intrinsics.areEqual(this.vendor1, otherHover.vendor1)
          && Intrinsics.areEqual(this.vendor2, otherHover.vendor2) && Intrinsics.areEqual(this.cooking, otherHover.cooking)
          && this.electricityNeeded == otherHover.electricityNeeded && this.rdDemo == otherHover.rdDemo;
    } else {
      return false;
    }
  }

  @Override public int hashCode() {
    int result = this.store != null ? this.store.hashCode() : 0;

    result *= 31;
    result += this.vendor1 != null ? this.vendor1.hashCode() : 0;
    result *= 31;
    result += this.vendor2 != null ? this.vendor2.hashCode() : 0;
    result *= 31;
    result += this.cooking != null ? this.cooking.hashCode() : 0;
    result *= 31;
    // Booleans count as 1 or 0. Example: all strings null, electricityNeeded true and rdDemo false
    // give 0 through cooking, then 1, then 31.
    result += this.electricityNeeded ? 1 : 0;
    result *= 31;
    result += this.rdDemo ? 1 : 0;
    return result;
  }

  /**
   * Android looks up this public static field by name, and Event's readParcelable reaches it
   * through the class name stored in the parcel.
   */
  public static final HoverCreator CREATOR = new HoverCreator(null);

  public static final class HoverCreator implements Creator {
    public HoverCreator(DefaultConstructorMarker marker) {}

    /**
     * Create the object from parcel.
     *
     * @param parcel The parcel from where object should be read.
     * @return The newly created object from parcel.
     */
    @Override public Object createFromParcel(Parcel parcel) {
      if (parcel == null) throw new IllegalArgumentException("parcel");
      String store = parcel.readString();
      String vendor1 = parcel.readString();
      String vendor2 = parcel.readString();
      String cooking = parcel.readString();
      // Any non-zero byte reads as true, which matches the 1 written for true.
      boolean electricityNeeded = parcel.readByte() != 0;
      boolean rdDemo = parcel.readByte() != 0;
      return new Hover(store, vendor1, vendor2, cooking, electricityNeeded, rdDemo);
    }

    /**
     * Create a typed array.
     *
     * @param size The current size for the array.
     * @return The newly created array.
     */
    @Override public Object[] newArray(int size) {
      // Returns a typed array so callers can cast the Object[] result to Hover[].
      return new Hover[size];
    }
  }
}
