/*
 * Gson-mapped account profile that Android can parcel. It holds an id, a name, an email, a status
 * text, an archived flag, the last login time and address as strings, a venue and the user's
 * roles. Login embeds it through writeParcelable, which calls writeToParcel here, and UserCreator
 * reads the fields back in the same order. equals and hashCode compare all nine fields, and the
 * nested Role list is compared element by element.
 */
package app.model.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class User implements Parcelable {

	@Expose
	@SerializedName("user_id")
	public int userId;

	@Expose
	@SerializedName("name")
	public String name;

	@Expose
	@SerializedName("email")
	public String email;

	@Expose
	@SerializedName("status")
	public String status;

	@Expose
	@SerializedName("is_archived")
	public boolean isArchived;

	/**
	 * The JSON key here is camelCase, unlike the snake_case keys user_id and is_archived.
	 */
	@Expose
	@SerializedName("lastLoginAt")
	public String lastLoginAt;

	@Expose
	@SerializedName("lastLoginIp")
	public String lastLoginIp;

	@Expose
	@SerializedName("venue")
	public String venue;

	@Expose
	@SerializedName("roles")
	public List<Role> roles;

	public User(
			int userId,
			String name,
			String email,
			String status,
			boolean isArchived,
			String lastLoginAt,
			String lastLoginIp,
			String venue,
			List<Role> roles
	) {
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

	/**
	 * All-default instance: id 0, not archived, null strings and null roles.
	 */
	public User() {
		this(0, null, null, null, false, null, null, null, null);
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof User)) {
			return false;
		}

		User user = (User) other;

		return userId == user.userId
				&& Intrinsics.areEqual(name, user.name)
				&& Intrinsics.areEqual(email, user.email)
				&& Intrinsics.areEqual(status, user.status)
				&& isArchived == user.isArchived
				&& Intrinsics.areEqual(lastLoginAt, user.lastLoginAt)
				&& Intrinsics.areEqual(lastLoginIp, user.lastLoginIp)
				&& Intrinsics.areEqual(venue, user.venue)
				&& Intrinsics.areEqual(roles, user.roles);
	}

	/**
	 * Uses the fold with multiplier 31 over the same fields as equals, with true counting 1 and
	 * null counting 0. Example: userId 0 and every other field null except isArchived true give 0
	 * up to status, then 31, 961, 29791 and 923521; null roles leave 923521.
	 */
	public int hashCode() {
		int result = userId * 31;
		String field = name;
		result = (result + (field != null ? field.hashCode() : 0)) * 31;
		field = email;
		result = (result + (field != null ? field.hashCode() : 0)) * 31;
		field = status;
		result = (result + (field != null ? field.hashCode() : 0)) * 31;
		int hashCode = (result + (isArchived ? 1 : 0)) * 31;
		field = lastLoginAt;
		result = (hashCode + (field != null ? field.hashCode() : 0)) * 31;
		field = lastLoginIp;
		result = (result + (field != null ? field.hashCode() : 0)) * 31;
		field = venue;
		result = (result + (field != null ? field.hashCode() : 0)) * 31;
		List<Role> roleList = roles;
		if (roleList != null) {
			return result + roleList.hashCode();
		}
		return result;
	}

	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("User(userId=");
		stringBuilder.append(userId);
		stringBuilder.append(", name=");
		stringBuilder.append(name);
		stringBuilder.append(", email=");
		stringBuilder.append(email);
		stringBuilder.append(", status=");
		stringBuilder.append(status);
		stringBuilder.append(", isIsArchived=");
		stringBuilder.append(isArchived);
		stringBuilder.append(", lastLoginAt=");
		stringBuilder.append(lastLoginAt);
		stringBuilder.append(", lastLoginIp=");
		stringBuilder.append(lastLoginIp);
		stringBuilder.append(", venue=");
		stringBuilder.append(venue);
		stringBuilder.append(", roles=");
		stringBuilder.append(roles);
		stringBuilder.append(")");
		return stringBuilder.toString();
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The field order here is the parcel layout shared with UserCreator.createFromParcel. Adding
	 * or moving one write without the matching read shifts every later value.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeInt(userId);
		parcel.writeString(name);
		parcel.writeString(email);
		parcel.writeString(status);
		// isArchived is written as a single byte, 1 or 0, and createFromParcel turns any nonzero
		// byte back into true.
		parcel.writeByte(isArchived ? (byte) 1 : (byte) 0);
		parcel.writeString(lastLoginAt);
		parcel.writeString(lastLoginIp);
		parcel.writeString(venue);
		parcel.writeTypedList(roles);
	}

	/**
	 * Login's readParcelable finds this field by name when it rebuilds a User, so it must stay
	 * public, static and named CREATOR.
	 */
	public static final UserCreator CREATOR = new UserCreator();

	public static final class UserCreator implements Parcelable.Creator {

		@Override
		public User createFromParcel(Parcel in) {
			// Roles come back through Role.CREATOR as an ArrayList, or as null when null was
			// written.
			return new User(
					in.readInt(),
					in.readString(),
					in.readString(),
					in.readString(),
					in.readByte() != (byte) 0,
					in.readString(),
					in.readString(),
					in.readString(),
					in.createTypedArrayList(Role.CREATOR));
		}

		/**
		 * Android calls this to allocate an array of users when it reads parcelable arrays.
		 */
		public User[] newArray(int size) {
			return new User[size];
		}
	}
}
