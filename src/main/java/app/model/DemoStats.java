/*
 * Holds three integer counts that Gson fills from the JSON keys submitted_demos, declined_demos
 * and pending_schedules.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DemoStats {

	@Expose
	@SerializedName("submitted_demos")
	public int submittedDemos;

	@Expose
	@SerializedName("declined_demos")
	public int declinedDemos;

	@Expose
	@SerializedName("pending_schedules")
	public int pendingSchedules;

	@Override
	public int hashCode() {
		throw null;
	}
}
