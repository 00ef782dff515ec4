/*
 * Holds an error body that Gson decodes from the "code", "http_code" and "message" JSON keys, and
 * passes it between Android components as a Parcelable. writeToParcel and the nested creator's
 * createFromParcel must handle the three fields in the same order: string, int, string. Otherwise
 * values land in the wrong fields. equals and hashCode use all three fields and treat two null
 * strings as equal.
 */
package app.api.error;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApiError implements Parcelable {
  @SerializedName("code")
  @Expose
  public String code;
  @SerializedName("http_code")
  @Expose
  public int httpCode;
  @SerializedName("message")
  @Expose
  public String message;

  /**
   * Leaves both strings null and httpCode 0. These are also the values Gson leaves for keys
   * missing from the JSON when it builds the object through this constructor.
   */
  public ApiError() {
    this(null, 0, null);
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    // A null parcel fails here with a named argument rather than later on the first write.
    if (parcel == null) throw new IllegalArgumentException("parcel");
    parcel.writeString(this.code);
    parcel.writeInt(this.httpCode);
    parcel.writeString(this.message);
  }

  public ApiError(String code, int httpCode, String message) {
    this.code = code;
    this.httpCode = httpCode;
    this.message = message;
  }

  @Override public String toString() {
    return "Error(" +
          "code=" + this.code +
          ", httpCode=" + this.httpCode +
          ", message=" + this.message + ")";
  }

  @Override public boolean equals(Object other) {
      if (this == other) return true;

    if (other instanceof ApiError) {
      ApiError otherError = (ApiError) other;
      // areEqual is null-safe, so two errors whose codes are both null still compare equal.
      return Intrinsics.areEqual(this.code, otherError.code) && this.httpCode == otherError.httpCode
          && Intrinsics.areEqual(this.message, otherError.message);
    } else {
      return false;
    }
  }

  @Override public int hashCode() {
    // Example: with code and message null and httpCode 404, this gives 0, then 404, then 12524
    // after the multiply, and 12524 again after adding zero.
    int result = this.code != null ? this.code.hashCode() : 0;
    result = 31 * result + this.httpCode;
    result *= 31;
    result += this.message != null ? this.message.hashCode() : 0;
    return result;
  }

  /**
   * Android finds this public static field by name to rebuild an ApiError from a parcel; the
   * marker argument is ignored.
   */
  public static final ApiErrorCreator CREATOR = new ApiErrorCreator(null);

  public static final class ApiErrorCreator implements Creator {
    public ApiErrorCreator(DefaultConstructorMarker marker) {}

    /**
     * Create the object from parcel.
     *
     * @param parcel The parcel from where object should be read.
     * @return The newly created object from parcel.
     */
    @Override public Object createFromParcel(Parcel parcel) {
      if (parcel == null) throw new IllegalArgumentException("parcel");
      String code = parcel.readString();
      int httpCode = parcel.readInt();
      String message = parcel.readString();
      return new ApiError(code, httpCode, message);
    }

    /**
     * Create a typed array.
     *
     * @param size The current size for the array.
     * @return The newly created array.
     */
    @Override public Object[] newArray(int size) {
      return new ApiError[size];
    }
  }
}
