/*
 * Gson-mapped response that pairs a DemoStats payload with an optional ApiError.
 */
package app.model;

import app.api.error.ApiError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Notifications {

	@Expose
	@SerializedName("data")
	public DemoStats data = null;

	@Expose
	@SerializedName("error")
	public ApiError error = null;

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}

		if (!(other instanceof Notifications)) {
			return false;
		}

		Notifications notifications = (Notifications) other;
		// DemoStats does not override equals, so data matches only when both sides hold the same
		// object or both are null. Separately parsed stats with equal counts therefore compare
		// unequal.
		return Intrinsics.areEqual(data, notifications.data) && Intrinsics.areEqual(error, notifications.error);
	}

	public int hashCode() {
		// Null fields count as 0, so an instance whose fields are all null hashes to 0.
		DemoStats demoStats = data;
		int result = (demoStats != null ? demoStats.hashCode() : 0) * 31;
		ApiError apiError = error;
		return result + (apiError != null ? apiError.hashCode() : 0);
	}

	public String toString() {
		return "Notifications(data=" + data + ", error=" + error + ")";
	}
}
