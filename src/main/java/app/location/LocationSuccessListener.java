package app.location;

import app.files.Resource;

import a.f.a.b.f.f;
import a.f.a.b.h.e;

import android.location.Location;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.location.LocationRequest;

/**
 * Runs once the location settings check succeeds and starts the actual location updates.
 */
public final class LocationSuccessListener<TResult> implements e {

    public final LocationLiveData owner;

    @Override
    public void a(Object o) {
        f response = (f)o;

        Log.i(((LocationLiveData)this.owner).tag, "Successful acquisition of location after Updates!!");
        // Permission is checked again because it may have been revoked while the settings check
        // ran.
        if (((LocationLiveData)this.owner).hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            LocationLiveData liveData = this.owner;
            Resource loading = Resource.FACTORY.loading();
            liveData.b((Resource<Location>)loading);
            a.f.a.b.f.a_2 client = ((LocationLiveData)this.owner).fusedLocationClient;
            LocationRequest request = ((LocationLiveData)this.owner).locationRequest;
            a.f.a.b.f.b callback = (a.f.a.b.f.b)((LocationLiveData)this.owner).locationCallback;
            // Callbacks come on the calling thread's looper; this is null when that thread has
            // none.
            Looper looper = Looper.myLooper();
            client.a(request, callback, looper);
        } else {
            Exception error = (Exception)(new IllegalAccessException("Location permission needed"));
            this.owner.b(Resource.FACTORY.error((Throwable)error));
        }

    }

    public LocationSuccessListener(LocationLiveData owner) {
        this.owner = owner;
    }
}
