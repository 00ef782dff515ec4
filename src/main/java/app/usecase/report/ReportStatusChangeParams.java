/*
 * Bundles a report id string with a Gson JSON body for a report status change, as an immutable
 * value object. Both values must be non-null. Equality, hashing and the text form come from the
 * two fields.
 */
package app.usecase.report;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 * @property id Report id
 * @property reportJson Report body
 */
public final class ReportStatusChangeParams {

    /**
     * The id is kept as a string, unlike the integer id used to fetch a single report.
     */
    public final String id;
    public final JsonObject reportJson;

    public ReportStatusChangeParams(String id, JsonObject reportJson) {
        if (id == null) {
            Intrinsics.checkNotNullParameter(id, "id");
            throw null;
        }
        if (reportJson == null) {
            Intrinsics.checkNotNullParameter(reportJson, "reportJson");
            throw null;
        }
        this.id = id;
        this.reportJson = reportJson;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ReportStatusChangeParams) {
                ReportStatusChangeParams other = (ReportStatusChangeParams) o;
                // Gson's JsonObject equality compares its members. Two params with the same id and
                // the same JSON content are therefore equal even when the objects are distinct.
                if (Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(reportJson, other.reportJson)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        int result = (id != null ? id.hashCode() : 0) * 31;
        JsonObject reportJson = this.reportJson;
        return result + (reportJson != null ? reportJson.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ReportStatusChangeParams(id=").append(id).append(", reportJson=").append(reportJson).append(")")
                .toString();
    }
}
