/*
 * Holds one user record that Gson fills from JSON keys such as user_id and is_archived, and that
 * Android can pass between components as a Parcel. writeToParcel and
 * UpdaterCreator.createFromParcel must handle the same nine values in the same order, because a
 * Parcel carries no field names. equals, hashCode and toString each cover all nine fields.
 */
package app.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.auth.Role;
import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is public and mutable, so reassigning a field changes hashCode, and an instance
 * already stored in a HashSet or used as a HashMap key is then lost to lookups.
 */
public final class Updater implements Parcelable {

    @SerializedName("user_id")
    @Expose
    public int     userId;
    @SerializedName("name")
    @Expose
    public String  name;
    @SerializedName("email")
    @Expose
    public String  email;
    @SerializedName("status")
    @Expose
    public String  status;
    @SerializedName("is_archived")
    @Expose
    public boolean isArchived;
    @SerializedName("lastLoginAt")
    @Expose
    public String  lastLoginAt;
    @SerializedName("lastLoginIp")
    @Expose
    public String  lastLoginIp;
    @SerializedName("venue")
    @Expose
    public String  venue;
    @SerializedName("roles")
    @Expose
    public List<Role> roles;

    /**
     * Gives each field its zero value: userId 0, isArchived false, and every string and the roles
     * list null.
     */
    public Updater() {
        this(0, null, null, null, false, null, null, null, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws a NullPointerException that names the argument instead of failing at the first
        // write.
        if (parcel == null) {
            throw new NullPointerException("parcel");
        }
        parcel.writeInt(this.userId);
        parcel.writeString(this.name);
        parcel.writeString(this.email);
        parcel.writeString(this.status);
        // The flag is stored as byte 1 or 0, and the creator reads any nonzero byte back as true.
        parcel.writeByte((byte) (isArchived ? 1 : 0));
        parcel.writeString(this.lastLoginAt);
        parcel.writeString(this.lastLoginIp);
        parcel.writeString(this.venue);
        // writeTypedList records a null list as length -1 and createTypedArrayList turns that back
        // into null, so a null roles list survives the round trip.
        parcel.writeTypedList(this.roles);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Updater)) {
            return false;
        }
        Updater other = (Updater) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value, so null fields need no extra checks; roles are compared element by element
        // through List.equals.
        return this.userId == other.userId
                && Intrinsics.areEqual(this.name, other.name)
                && Intrinsics.areEqual(this.email, other.email)
                && Intrinsics.areEqual(this.status, other.status)
                && this.isArchived == other.isArchived
                && Intrinsics.areEqual(this.lastLoginAt, other.lastLoginAt)
                && Intrinsics.areEqual(this.lastLoginIp, other.lastLoginIp)
                && Intrinsics.areEqual(this.venue, other.venue)
                && Intrinsics.areEqual(this.roles, other.roles);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, adding each hash and then multiplying by
        // 31; a null field or a false flag adds 0. With userId 2 the first step gives 62, and
        // products beyond the int range wrap around silently.
        int result = this.userId * 31;
        String field = this.name;
        int rolesHash = 0;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.email;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.status;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        boolean archived = this.isArchived;
        int archivedHash = archived ? 1 : 0;
        result = (result + archivedHash) * 31;
        field = this.lastLoginAt;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.lastLoginIp;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        field = this.venue;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;
        List<Role> roleList = this.roles;
        if (roleList != null) {
            rolesHash = roleList.hashCode();
        }
        return result + rolesHash;
    }

    @Override
    public java.lang.String toString() {
        return "Updater(userId=" + this.userId + ", name=" + this.name + ", email=" + this.email + ", status=" + this.status + ", isArchived=" + this.isArchived + ", lastLoginAt=" + this.lastLoginAt + ", lastLoginIp=" + this.lastLoginIp + ", venue=" + this.venue + ", roles=" + this.roles + ")";
    }

    public Updater(int userId, String name, String email, String status, boolean isArchived, String lastLoginAt, String lastLoginIp, String venue, List<Role> roles) {
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.status = status;
        this.isArchived = isArchived;
        this.lastLoginAt = lastLoginAt;
        this.lastLoginIp = lastLoginIp;
        this.venue = venue;
        this.roles = roles;
    }

    public static final class UpdaterCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            if (parcel == null) {
                throw new NullPointerException("parcel");
            }
            // Values are read in exactly the order writeToParcel wrote them; reordering either
            // side shifts every later value into the wrong field.
            return new Updater(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readByte() != 0, parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.createTypedArrayList(Role.CREATOR));
        }

        @Override
        public Object[] newArray(int size) {
            return new Updater[size];
        }
    }

    /**
     * Android requires a public static field named CREATOR on a Parcelable class, so renaming it
     * breaks reading Updater from a Parcel.
     */
    public static final UpdaterCreator CREATOR = new UpdaterCreator();

}
