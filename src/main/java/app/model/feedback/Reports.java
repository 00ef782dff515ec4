package app.model.feedback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.model.pagination.Meta;

import java.util.ArrayList;

/**
 * One page of demo reports together with its pagination meta, as parsed by Gson from the "data"
 * and "meta" keys.
 */
public final class Reports {
    /**
     * A response without a "data" key leaves this null rather than an empty list.
     */
    @Expose
    @SerializedName("data")
    public ArrayList<Report> data;
    /**
     * Not Parcelable, unlike Report, so a whole page cannot be placed in a Bundle as it stands.
     */
    @Expose
    @SerializedName("meta")
    public Meta meta;

    @Override
    public String toString() {
        return "Reports(data=" + data + ", meta=" + meta + ")";
    }
}
