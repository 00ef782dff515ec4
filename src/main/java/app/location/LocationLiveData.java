package app.location;

import app.files.Resource;

import a.f.a.b.f.e;
import a.f.a.b.f.i;
import a.f.a.b.h.d0;
import a.f.a.b.h.j_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;

import m.p.c.h;

/**
 * LiveData that publishes Resource-wrapped locations; it first checks location settings and only
 * then registers for fused updates, so observers see LOADING before any SUCCESS or ERROR.
 */
public final class LocationLiveData
    extends LiveData<Resource<Location>> {

    /**
     * Log tag, taken from the simple class name.
     */
    public final String tag;

    // When set, a location equal to the current value is not posted again
    public boolean started;

    public final Context context;
    public final a.f.a.b.f.a_2 fusedLocationClient;
    public final LocationRequest locationRequest;

    /**
     * Not final, but it must be the same instance passed when registering, or stopLocationUpdates
     * cannot remove it.
     */
    public a.f.a.b.f.b locationCallback;

    public final i settingsClient;
    public final e settingsRequest;


    /**
     * All three arguments are required; a null throws before any field is set.
     */
    public LocationLiveData(Context context, a.f.a.b.f.a_2 locationProvider, LocationRequest locationRequest) {
        super();
        if (context == null) {
            h.a("context");
            throw null;
        }

        if (locationProvider == null) {
            h.a("locationProvider");
            throw null;
        }

        if (locationRequest == null) {
            h.a("locationRequest");
            throw null;
        }


        this.context = context;
        this.fusedLocationClient = locationProvider;
        this.locationRequest = locationRequest;

        String simpleName = LocationLiveData.class.getSimpleName();
        h.a(simpleName, "this.javaClass.simpleName");
        this.tag = simpleName;

        // Get the Settings client and build request to check for the Location settings

        i client = a.f.a.b.f.d.b(this.context);
        h.a(client, "LocationServices.getSettingsClient(context)");
        this.settingsClient = client;
        // The settings request is built from a list holding only this object's location request.
        ArrayList<LocationRequest> list = new ArrayList<LocationRequest>();
        LocationRequest request = this.locationRequest;
        if (request != null) {
            list.add(request);

        }

        e settings = new e(list, true, false, null);
        h.a(settings, "LocationSettingsRequest.…tAlwaysShow(true).build()");
        this.settingsRequest = settings;

        this.locationCallback = new a.f.a.b.f.b() {
            @Override
            public void a(LocationAvailability availability) {
                Boolean available;
                if (availability != null) {
                    // Any availability value below 1000 is logged as available; a null
                    // availability logs null.
                    available = availability.h < 1000;
                }
                else {
                    available = (Boolean)null;
                }

                Log.w(LocationLiveData.this.tag, "Location Availability : " + available);
            }

            @Override
            public void a(LocationResult locationResult) {
                if (locationResult == null) {
                    h.a("locationResult");
                    throw null;
                }
                // Every non-null location in the batch is posted in order, each wrapped in a new
                // copy.
                for (Location location : locationResult.e) {
                    if (location != null) {
                        if (!LocationLiveData.this.started) {
                            LocationLiveData.this.b(Resource.FACTORY.success(new Location(location)));
                        }
                        else {
                            // Only when started is set: the new result is compared with the
                            // current value and dropped if equal, so repeated fixes cause no extra
                            // emissions.
                            Resource<Location> current = LocationLiveData.this.a();
                            Resource<Location> update = Resource.FACTORY.success(new Location(location));

                            if (!h.a(current, update)) {
                                LocationLiveData.this.b(update);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Function to Register for Location Updates
     */
    @SuppressLint({"MissingPermission"})
    public final void startLocationUpdates() {
        // Skip unless the LiveData has observers
        if (!this.b()) {
        } else {
            // Ensure that we have the location permission
            if (this.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                // Reset the value to loading
                this.b(Resource.FACTORY.loading());

                // Listeners run in this order: success registers for updates, complete only logs,
                // failure publishes an error.
                a.f.a.b.h.h task = this.settingsClient.a(this.settingsRequest);
                task.a(new LocationSuccessListener<>(this));
                task.a(new LocationSettingsCompleteListener<>(this));
                // The failure listener is attached through the concrete task type with an explicit
                // executor.
                d0 taskImpl = (d0)task;
                LocationSettingsFailureListener failureListener = (new LocationSettingsFailureListener(this));
                taskImpl.a(j_2.a, failureListener);
            } else {
                // Without fine location permission, observers get ERROR and no settings check is
                // made.
                Exception error = (Exception)(new IllegalAccessException("Location permission needed"));
                this.b(Resource.FACTORY.error((Throwable)error));
            }
        }
    }

    // Static access to b() for the settings failure listener
    public static final void publish(LocationLiveData liveData, Resource resource) {
        liveData.b(resource);
    }

    public final boolean hasPermission(String permission) {
        // True only when the check returns 0, the granted result.
        if (l.h.e.a_2.a(this.context, permission) == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Updates stop once the LiveData has no more active observers.
     */
    @Override
    public void d() {
        super.d();
        this.stopLocationUpdates();
    }

    public final void stopLocationUpdates() {
        // Removal is asynchronous; its outcome is only logged.
        this.fusedLocationClient.a(this.locationCallback).a(new a.f.a.b.h.c<Void>() {
            @Override
            public final void a(a.f.a.b.h.h<Void> task) {
                if (task == null) {
                    h.a("task");
                    throw null;
                }

                if (task.d()) {
                    Log.w(LocationLiveData.this.tag, "Stopped Location Updates");
                } else {
                    Log.w(LocationLiveData.this.tag, "Stop Location Updates status " + task);
                }
            }
        });
    }

}
