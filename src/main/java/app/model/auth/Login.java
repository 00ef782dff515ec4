/*
 * Authentication result that Gson reads from JSON and Android passes between components as a
 * Parcelable. It carries the access token, the token type, an integer expiry, a role list and a
 * nested User. writeToParcel and LoginCreator.createFromParcel must handle the fields in the same
 * order, with roles going through Role.CREATOR and user through User's own Parcelable code. equals
 * and hashCode cover all five fields, so the equality of the nested Role and User objects decides
 * the result.
 */
package app.model.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Login implements Parcelable {

	@Expose
	@SerializedName("access_token")
	public String accessToken;

	@Expose
	@SerializedName("token_type")
	public String tokenType;

	@Expose
	@SerializedName("expires_in")
	public int expiresIn;

	@Expose
	@SerializedName("roles")
	public List<Role> roles;

	@Expose
	@SerializedName("user")
	public User user;

	/**
	 * All-default instance: null strings, a null list, a null user and expiry 0.
	 */
	public Login() {
		this(null, null, 0, null, null);
	}

	public Login(String accessToken, String tokenType, int expiresIn, List<Role> roles, User user) {
		this.accessToken = accessToken;
		this.tokenType = tokenType;
		this.expiresIn = expiresIn;
		this.roles = roles;
		this.user = user;
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof Login)) {
			return false;
		}

		Login login = (Login) other;
		return Intrinsics.areEqual(accessToken, login.accessToken)
				&& Intrinsics.areEqual(tokenType, login.tokenType)
				&& expiresIn == login.expiresIn
				&& Intrinsics.areEqual(roles, login.roles)
				&& Intrinsics.areEqual(user, login.user);
	}

	public int hashCode() {
		String field = accessToken;
		int result = (field != null ? field.hashCode() : 0) * 31;
		field = tokenType;
		result = (((result + (field != null ? field.hashCode() : 0)) * 31) + expiresIn) * 31;
		List<Role> roleList = roles;
		result = (result + (roleList != null ? roleList.hashCode() : 0)) * 31;
		User user = this.user;
		if (user != null) {
			return result + user.hashCode();
		}
		return result;
	}

	public String toString() {
		StringBuilder stringBuilder = new StringBuilder("Login(accessToken=");
		stringBuilder.append(accessToken);
		stringBuilder.append(", tokenType=");
		stringBuilder.append(tokenType);
		stringBuilder.append(", expiresIn=");
		stringBuilder.append(expiresIn);
		stringBuilder.append(", roles=");
		stringBuilder.append(roles);
		stringBuilder.append(", user=");
		stringBuilder.append(user);
		stringBuilder.append(")");
		return stringBuilder.toString();
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * The order here is the parcel layout. Moving one write without its matching read in
	 * createFromParcel makes every later field read wrong. A null roles list goes out as a count
	 * of -1 and comes back as null.
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(accessToken);
		parcel.writeString(tokenType);
		parcel.writeInt(expiresIn);
		parcel.writeTypedList(roles);
		parcel.writeParcelable(user, flags);
	}

	/**
	 * Android finds this public static field by name when a Login is unparceled.
	 */
	public static final LoginCreator CREATOR = new LoginCreator();

	public static final class LoginCreator implements Parcelable.Creator {

		@Override
		public Login createFromParcel(Parcel in) {
			// Roles are rebuilt as an ArrayList, or null if null was written; List.equals compares
			// elements, so the copy equals the sent object whatever list class was sent. The class
			// loader lets readParcelable resolve the User class name that writeParcelable stored.
			return new Login(
					in.readString(),
					in.readString(),
					in.readInt(),
					in.createTypedArrayList(Role.CREATOR),
					(User) in.readParcelable(User.class.getClassLoader()));
		}

		public Login[] newArray(int size) {
			return new Login[size];
		}
	}
}
