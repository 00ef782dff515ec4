/*
 * Wraps one JSON response of schedules as Gson maps it: the data key fills the list and the meta
 * key fills a Meta object. Value equality, hashing and toString cover both fields, with null
 * handled in each.
 */
package app.schedule.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.model.pagination.Meta;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class Schedules {
    /**
     * Stays null when the JSON has no data key.
     */
    @Expose
    @SerializedName("data")
    public ArrayList<Schedule> data;
    @Expose
    @SerializedName("meta")
    public Meta meta;

    /**
     * Equal when both the list and the meta are equal or both null; the list comparison delegates
     * to each Schedule's equals in order.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Schedules) {
                Schedules schedules = (Schedules) other;
                if (Intrinsics.areEqual(this.data, schedules.data) && Intrinsics.areEqual(this.meta, schedules.meta)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ArrayList<Schedule> data = this.data;
        int metaHash = 0;
        // A null list counts as 0 before the multiply; with data null and a meta hashing to 7 the
        // result is 0 * 31 + 7 = 7.
        int result = (data != null ? data.hashCode() : 0) * 31;
        Meta meta = this.meta;
        if (meta != null) {
            metaHash = meta.hashCode();
        }
        return result + metaHash;
    }


    /**
     * Prints both fields, with the list rendered through each Schedule's toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Schedules(data=");
        sb.append(this.data);
        sb.append(", meta=");
        sb.append(this.meta);
        sb.append(")");
        return sb.toString();
    }
}
