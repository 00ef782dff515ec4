/*
 * Reacts to a passed location settings check by re-checking fine-location permission, resetting
 * the owner's value to LOADING and registering the owner's callback for location updates; without
 * permission it publishes ERROR instead.
 */
package app.location;

import app.files.Resource;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnSuccessListener;

import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;

public final class LocationSuccessListener<TResult> implements OnSuccessListener<LocationSettingsResponse> {

    public final LocationLiveData owner;

    @Override
    public void onSuccess(LocationSettingsResponse response) {

        Log.i(this.owner.tag, "Successful acquisition of location after Updates!!");
        // Permission is checked again because a runtime permission can be revoked between the
        // settings request and this callback.
        if (this.owner.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            Resource loading = Resource.FACTORY.loading();
            LocationLiveData.publish(this.owner, loading);
            FusedLocationProviderClient client = this.owner.fusedLocationClient;
            LocationRequest request = this.owner.locationRequest;
            LocationCallback callback = this.owner.locationCallback;
            // Updates are delivered on the looper of the thread running this listener; myLooper
            // returns null on a thread without one.
            Looper looper = Looper.myLooper();
            client.requestLocationUpdates(request, callback, looper);
        } else {
            Exception error = new IllegalAccessException("Location permission needed");
            LocationLiveData.publish(this.owner, Resource.FACTORY.error(error));
        }

    }

    public LocationSuccessListener(LocationLiveData owner) {
        this.owner = owner;
    }
}
