/*
 * Logs the outcome of the location settings check under the owning LocationLiveData's tag; it
 * never changes the published value and leaves that to the success and failure listeners.
 */
package app.location;

import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsCompleteListener<TResult> implements OnCompleteListener<LocationSettingsResponse> {

    public final LocationLiveData owner;

    @Override
    public final void onComplete(Task<LocationSettingsResponse> it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }

        if (it.isComplete()) {
            Log.i(this.owner.tag, "Location Settings Task is complete");
        } else {
            // Any other state is logged through the task's toString.
            Log.i(this.owner.tag, it.toString());
        }
    }

    public LocationSettingsCompleteListener(LocationLiveData owner) {
        this.owner = owner;
    }
}
