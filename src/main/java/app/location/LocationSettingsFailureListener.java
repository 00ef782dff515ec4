/*
 * Turns a failed location settings check into an ERROR value on the owning LocationLiveData,
 * logging the exception under the owner's tag first.
 */
package app.location;

import app.files.Resource;

import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsFailureListener implements OnFailureListener {

    public final LocationLiveData owner;

    @Override
    public final void onFailure(Exception exception) {
        if (exception == null) {
            Intrinsics.checkNotNullParameter(exception, "e");
            throw null;
        }

        LocationLiveData liveData = this.owner;

        Resource result;
        // The exception is cast to ApiException before its status is read; status code 6 takes the
        // branch that publishes it typed as ResolvableApiException, and any other code publishes
        // it as is.
        if ((((ApiException)exception).getStatusCode() != 6)) {
            Log.e(liveData.tag, exception.toString());
            result = Resource.FACTORY.error(exception);
        } else {
            Log.e(liveData.tag, exception.toString());
            result = Resource.FACTORY.error((ResolvableApiException)exception);
        }
        LocationLiveData.publish(liveData, result);
    }

    public LocationSettingsFailureListener(LocationLiveData owner) {
        this.owner = owner;
    }
}
