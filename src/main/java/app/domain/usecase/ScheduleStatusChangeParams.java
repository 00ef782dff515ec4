package app.domain.usecase;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class with all the parameters needed to confirm or reject a Schedule change.
 *
 * @property jsonBody the body of the data to be sent.
 * @property scheduleId unique identifier for the Event with the proposed Schedule changes.
 *
 * @constructor create a new instance of ScheduleStatusChangeParams.
 */
public final class ScheduleStatusChangeParams {

    public final int scheduleId;
    public final String schedulesPath;
    public final JsonObject jsonBody;

    public ScheduleStatusChangeParams(int scheduleId, String schedulesPath, JsonObject jsonBody) {
        super();

        // A null path or body always ends in an exception from the check calls, so both fields
        // are non-null on every built instance.
        if (schedulesPath == null) {
            Intrinsics.checkNotNullParameter(schedulesPath, "schedulesPath");
            throw null;
        }

        if (jsonBody == null) {
            Intrinsics.checkNotNullParameter(jsonBody, "jsonBody");
            throw null;
        }
        this.scheduleId = scheduleId;
        this.schedulesPath = schedulesPath;
        this.jsonBody = jsonBody;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ScheduleStatusChangeParams(scheduleId=");
        sb.append(this.scheduleId);
        sb.append(", schedulesPath=");
        sb.append(this.schedulesPath);
        sb.append(", jsonBody=");
        // The whole body is written into the string.
        sb.append(this.jsonBody);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects hash alike. Example: scheduleId
        // 2, path hash P and body hash B give (62 + P) * 31 + B.
        int hash = scheduleId * 31;
        String schedulesPath = this.schedulesPath;
        int schedulesPathHash = 0;
        if (schedulesPath != null) {
            schedulesPathHash = schedulesPath.hashCode();
        }
        JsonObject jsonBody = this.jsonBody;
        return ((hash + schedulesPathHash) * 31) + ((jsonBody != null) ? jsonBody.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ScheduleStatusChangeParams) {
                ScheduleStatusChangeParams other = (ScheduleStatusChangeParams)o;
                if (this.scheduleId == other.scheduleId && Intrinsics.areEqual(this.schedulesPath, other.schedulesPath) && Intrinsics.areEqual(this.jsonBody, other.jsonBody)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
