/*
 * Gson-mapped role record, made of a numeric id plus a name, a display name and a description. It
 * is also Parcelable, so it can travel as an element of a typed list inside Login and User
 * parcels. Value equality covers all four fields.
 */
package app.model.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Role implements Parcelable {

	@Expose
	@SerializedName("id")
	public int id;

	@Expose
	@SerializedName("name")
	public String name;

	@Expose
	@SerializedName("display_name")
	public String displayName;

	@Expose
	@SerializedName("description")
	public String description;

	/**
	 * Empty role: id 0 and null strings.
	 */
	public Role() {
		this(0, null, null, null);
	}

	public Role(int id, String name, String displayName, String description) {
		this.id = id;
		this.name = name;
		this.displayName = displayName;
		this.description = description;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof Role)) {
			return false;
		}

		Role role = (Role) other;
		return id == role.id
				&& Intrinsics.areEqual(name, role.name)
				&& Intrinsics.areEqual(displayName, role.displayName)
				&& Intrinsics.areEqual(description, role.description);
	}

	/**
	 * Uses the fold with multiplier 31 over the same fields as equals, and a null description adds
	 * nothing. Example: id 2 with every string null gives 62, then 1922, then 59582.
	 */
	public int hashCode() {
		int result = id * 31;
		String field = name;
		result = (result + (field != null ? field.hashCode() : 0)) * 31;
		field = displayName;
		result = (result + (field != null ? field.hashCode() : 0)) * 31;
		field = description;
		if (field != null) {
			return result + field.hashCode();
		}
		return result;
	}

	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("Role(id=");
		stringBuilder.append(id);
		stringBuilder.append(", name=");
		stringBuilder.append(name);
		stringBuilder.append(", displayName=");
		stringBuilder.append(displayName);
		stringBuilder.append(", description=");
		stringBuilder.append(description);
		stringBuilder.append(")");
		return stringBuilder.toString();
	}

	/**
	 * Returns 0 because the parcel holds no file descriptors.
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order (id, name, displayName, description) must match the reads in RoleCreator.
	 * writeTypedList in Login and User calls this method once for each element.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(id);
		parcel.writeString(name);
		parcel.writeString(displayName);
		parcel.writeString(description);
	}

	/**
	 * Login and User pass this field to createTypedArrayList to rebuild their role lists.
	 */
	public static final RoleCreator CREATOR = new RoleCreator();

	public static final class RoleCreator implements Parcelable.Creator {

		@Override
		public Role createFromParcel(Parcel in) {
			return new Role(in.readInt(), in.readString(), in.readString(), in.readString());
		}

		public Role[] newArray(int size) {
			return new Role[size];
		}
	}
}
