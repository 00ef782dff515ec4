/*
 * Gson-mapped response holding a string payload, a message text and an optional ApiError, with
 * null-safe value equality over all three fields.
 */
package app.model;

import app.api.error.ApiError;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Message {
    @Expose
    @SerializedName("data")
    public String data = null;

    @Expose
    @SerializedName("message")
    public String message = null;

    @Expose
    @SerializedName("error")
    public ApiError error = null;

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Message)) {
            return false;
        }

        Message message = (Message) other;
        // Two messages are equal when data, message and error each match, where null matches null;
        // error is compared with ApiError's own equals.
        return (
            Intrinsics.areEqual(data, message.data) &&
                Intrinsics.areEqual(this.message, message.message) &&
                Intrinsics.areEqual(error, message.error)
        );
    }

    public int hashCode() {
        // Folds the three fields with multiplier 31, with nulls counting 0, so an instance whose
        // fields are all null hashes to 0.
        Object field = data;
        int result = (field != null ? field.hashCode() : 0) * 31;

        field = message;
        result = (result + (field != null ? field.hashCode() : 0)) * 31;

        field = error;
        return result + (field != null ? field.hashCode() : 0);
    }

    public String toString() {
        return "Message(data=" + data + ", message=" + message + ", error=" + error + ")";
    }
}
