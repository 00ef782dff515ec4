/*
 * Holds a user record from JSON, including a list of Role objects, and carries it between Android
 * components in a Parcel. writeToParcel and CREATOR read and write the nine fields in one fixed
 * order. The boolean is stored as a byte, and the roles travel as a typed list rebuilt through
 * Role.CREATOR. equals and hashCode both cover every field, the roles list included.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.model.auth.Role;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Rep record
 */
public final class Rep implements Parcelable {
    @Expose @SerializedName("user_id")
    public int userId;

    @Expose @SerializedName("name")
    public String name;

    @Expose @SerializedName("email")
    public String email;

    @Expose @SerializedName("status")
    public String status;

    /**
     * Read from the JSON key "is_archived"; it is false when the key is missing.
     */
    @Expose @SerializedName("is_archived")
    public boolean archived;

    /**
     * These two keys are camelCase, unlike user_id and is_archived. The SerializedName values must
     * keep that spelling for Gson to match them.
     */
    @Expose @SerializedName("lastLoginAt")
    public String lastLoginAt;

    @Expose @SerializedName("lastLoginIp")
    public String lastLoginIp;

    @Expose @SerializedName("venue")
    public String venue;

    /**
     * May be null; the parcel code and equals both accept a null list.
     */
    @Expose @SerializedName("roles")
    public List<Role> roles;

    public Rep() {
        this(0, null, null, null, false, null, null, null, null);
    }

    public Rep(int userId, String name, String email, String status, boolean archived,
               String lastLoginAt, String lastLoginIp, String venue, List<Role> roles) {
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.status = status;
        this.archived = archived;
        this.lastLoginAt = lastLoginAt;
        this.lastLoginIp = lastLoginIp;
        this.venue = venue;
        this.roles = roles;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel != null) {
            parcel.writeInt(userId);
            parcel.writeString(name);
            parcel.writeString(email);
            parcel.writeString(status);
            // archived goes out as byte 1 or 0, and createFromParcel treats any nonzero byte as
            // true.
            parcel.writeByte((byte)(archived ? 1 : 0));
            parcel.writeString(lastLoginAt);
            parcel.writeString(lastLoginIp);
            parcel.writeString(venue);
            // writeTypedList writes the size, or -1 for a null list, then each Role through its
            // own writeToParcel. createTypedArrayList reverses this and returns null when it reads
            // -1.
            parcel.writeTypedList(roles);
        } else {
            throw new NullPointerException("parcel");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // roles compare with List.equals, so both the order and each Role's equals count. Two
            // null lists are equal.
            return obj instanceof Rep
                    && this.userId == ((Rep) obj).userId
                    && Intrinsics.areEqual(name, ((Rep) obj).name)
                    && Intrinsics.areEqual(email, ((Rep) obj).email)
                    && Intrinsics.areEqual(status, ((Rep) obj).status)
                    && this.archived == ((Rep) obj).archived
                    && Intrinsics.areEqual(lastLoginAt, ((Rep) obj).lastLoginAt)
                    && Intrinsics.areEqual(lastLoginIp, ((Rep) obj).lastLoginIp)
                    && Intrinsics.areEqual(venue, ((Rep) obj).venue)
                    && Intrinsics.areEqual(roles, ((Rep) obj).roles);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order, multiplying by 31 at each step. archived adds 1 or 0,
        // and each null adds 0.
        int result = ((((((((((((((31 * this.userId) + (this.name != null ? this.name.hashCode() : 0)) * 31)
            + (this.email != null ? this.email.hashCode() : 0)) * 31)
            + (this.status != null ? this.status.hashCode() : 0)) * 31)
            + (this.archived ? 1 : 0)) * 31)
            + (this.lastLoginAt != null ? this.lastLoginAt.hashCode() : 0)) * 31)
            + (this.lastLoginIp != null ? this.lastLoginIp.hashCode() : 0)) * 31)
            + (this.venue != null ? this.venue.hashCode() : 0)) * 31;
        return result + (this.roles != null ? this.roles.hashCode() : 0);
    }

    /**
     * Plain accessor for the public name field, which callers can also read directly.
     */
    public final String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "Rep(userId=" + userId + ", name=" + name + ", email=" + email + ", status=" + status + ", isArchived=" + archived + ", lastLoginAt=" + lastLoginAt + ", lastLoginIp=" + lastLoginIp + ", venue=" + venue + ", roles=" + roles + ")";
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Object[] newArray(int size) {
            return new Rep[size];
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            // Argument order mirrors writeToParcel. Role.CREATOR rebuilds each list element, and
            // the result is an ArrayList.
            return new Rep(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readByte() != (byte)0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createTypedArrayList(Role.CREATOR));
        }
    };
}
