/*
 * Holds what a check-in needs: a demo id, a required location, optional notes and optional groups
 * of picked file paths keyed by an integer. The getters expose the location and notes for building
 * the check-in request. Equality and hashing cover all four fields.
 */
package app.usecase.checkin;

import android.location.Location;
import android.util.SparseArray;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 *
 * @property demoId Id of the demo to check in to.
 * @property location Location to verify.
 */
public final class LocationCheckParams {

    public final int demoId;
    public final Location location;
    public final String notes;
    /**
     * Maps an integer group key to a list of file paths. A null array means no files were picked.
     */
    public final SparseArray<ArrayList<String>> pickedCheckInFiles;

    public LocationCheckParams(final int demoId, final Location location, final String notes, final SparseArray<ArrayList<String>> pickedCheckInFiles) {
        // Location is the only reference argument rejected when null, since the check-in form
        // reads its latitude and longitude.
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        this.demoId = demoId;
        this.location = location;
        this.notes = notes;
        this.pickedCheckInFiles = pickedCheckInFiles;
    }
    /**
     * Location value to check against
     * @return location value.
     */
    public final Location getLocation() {
        return this.location;
    }

    public final String getNotes() {
        return this.notes;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof LocationCheckParams) {
                LocationCheckParams other = (LocationCheckParams) o;
                // The SparseArray is compared through areEqual, which falls back to that class's
                // own equals.
                if (demoId == other.demoId && Intrinsics.areEqual(location, other.location)
                        && Intrinsics.areEqual(notes, other.notes)
                        && Intrinsics.areEqual(pickedCheckInFiles, other.pickedCheckInFiles)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The demo id enters directly as an int rather than through a hash call. For example, demo
        // 4 with all other hashes 0 gives ((4*31)*31)*31 = 119164.
        int result = demoId * 31;
        Location location = this.location;
        int result1 = (result + (location != null ? location.hashCode() : 0)) * 31;
        String notes = this.notes;
        int result2 = (result1 + (notes != null ? notes.hashCode() : 0)) * 31;
        SparseArray<ArrayList<String>> pickedCheckInFiles = this.pickedCheckInFiles;
        return result2 + (pickedCheckInFiles != null ? pickedCheckInFiles.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("LocationCheckParams(demoId=").append(demoId).append(", location=").append(location)
                .append(", notes=").append(notes).append(", pickedCheckInFiles=").append(pickedCheckInFiles)
                .append(")").toString();
    }
}
