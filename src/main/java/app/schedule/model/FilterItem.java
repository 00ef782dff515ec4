/*
 * Describes one choice in a filter list that Gson decodes: a nullable numeric value with text,
 * label and disabled strings. It passes the choice between Android components as a Parcelable. The
 * value is boxed so it can be absent, which is why it goes through writeValue and readValue
 * instead of writeInt and readInt. writeToParcel and FilterItemCreator.createFromParcel must
 * handle the four fields in the same order. equals and hashCode compare all four fields
 * null-safely.
 */
package app.schedule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FilterItem implements Parcelable {

  @SerializedName("value")
  @Expose
  public Integer value;
  @SerializedName("text")
  @Expose
  public String text;
  @SerializedName("label")
  @Expose
  public String label;
  @SerializedName("disabled")
  @Expose
  public String disabled;

  public FilterItem() {
    this(null, null, null, null);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    if (parcel == null) throw new IllegalArgumentException("parcel");
    // writeValue stores a type tag ahead of the value, so a null value is written and read back as
    // null, which a plain writeInt could not express.
    parcel.writeValue(this.value);
    parcel.writeString(this.text);
    parcel.writeString(this.label);
    parcel.writeString(this.disabled);
  }

  public FilterItem(Integer value, String text, String label, String disabled) {
    this.value = value;
    this.text = text;
    this.label = label;
    this.disabled = disabled;
  }

  @Override public String toString() {
    return "FilterItem(" +
          "value=" + this.value +
          ", text=" + this.text +
          ", label=" + this.label +
          ", disabled=" + this.disabled + ")";
  }

  @Override public boolean equals(Object other) {
      if (this == other) return true;

    if (other instanceof FilterItem) {
      FilterItem otherFilterItem = (FilterItem) other;
      return Intrinsics.areEqual(this.value, otherFilterItem.value) && Intrinsics.areEqual(this.text, otherFilterItem.text)
          && Intrinsics.areEqual(this.label, otherFilterItem.label) && Intrinsics.areEqual(this.disabled, otherFilterItem.disabled);
    } else {
      return false;
    }
  }

  @Override public int hashCode() {
    // Example: value 5 with the three strings null gives 5, then 155, 4805 and finally 148955.
    int result = this.value != null ? this.value.hashCode() : 0;

    result *= 31;
    result += this.text != null ? this.text.hashCode() : 0;
    result *= 31;
    result += this.label != null ? this.label.hashCode() : 0;
    result *= 31;
    result += this.disabled != null ? this.disabled.hashCode() : 0;
    return result;
  }

  public static final FilterItemCreator CREATOR = new FilterItemCreator(null);

  public static final class FilterItemCreator implements Creator {
    public FilterItemCreator(DefaultConstructorMarker marker) {}

    /**
     * Create the object from parcel.
     *
     * @param parcel The parcel from where object should be read.
     * @return The newly created object from parcel.
     */
    @Override public Object createFromParcel(Parcel parcel) {
      if (parcel == null) throw new IllegalArgumentException("parcel");
      Integer filterValue;
      {
        // int.class has no class loader, so this passes null; reading a boxed Integer back does
        // not depend on the loader.
        Object storedValue = parcel.readValue(int.class.getClassLoader());
        // Anything read back that is not an Integer, including null, becomes null instead of
        // causing a ClassCastException.
        filterValue = storedValue instanceof Integer ? (Integer) storedValue : null;
      }

      String text = parcel.readString();
      String label = parcel.readString();
      String disabled = parcel.readString();
      return new FilterItem(filterValue, text, label, disabled);
    }

    /**
     * Create a typed array.
     *
     * @param size The current size for the array.
     * @return The newly created array.
     */
    @Override public Object[] newArray(int size) {
      // Returns a typed array so callers can cast the Object[] result to FilterItem[].
      return new FilterItem[size];
    }
  }
}
