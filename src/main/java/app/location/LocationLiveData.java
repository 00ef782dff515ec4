/*
 * Publishes device locations from the fused location provider as a LiveData of Resource values.
 * startLocationUpdates checks the fine-location permission and then the device location settings;
 * the success, complete and failure listeners receive that result, and on success the held
 * LocationCallback is registered, after which each reported location is posted as SUCCESS. The
 * value moves from LOADING to SUCCESS or ERROR, and onInactive removes the callback when no
 * observer is active. setValue must run on the main thread, so the settings listeners deliver
 * their results there.
 */
package app.location;

import app.files.Resource;


import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LocationLiveData
    extends LiveData<Resource<Location>> {

    /**
     * Simple name of this class, used as the log tag here and by the settings listeners.
     */
    public final String tag;

    // When set, a location equal to the current value is not posted again
    public boolean started;

    public final Context context;
    public final FusedLocationProviderClient fusedLocationClient;
    public final LocationRequest locationRequest;

    /**
     * The same callback instance is registered in LocationSuccessListener and removed in
     * stopLocationUpdates, so the removal matches the registration.
     */
    public LocationCallback locationCallback;

    public final SettingsClient settingsClient;
    public final LocationSettingsRequest settingsRequest;


    /**
     * All three arguments must be non-null; the constructor only builds the settings request and
     * the callback and starts nothing.
     */
    public LocationLiveData(Context context, FusedLocationProviderClient locationProvider, LocationRequest locationRequest) {
        super();
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        if (locationProvider == null) {
            Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
            throw null;
        }

        if (locationRequest == null) {
            Intrinsics.checkNotNullParameter(locationRequest, "locationRequest");
            throw null;
        }


        this.context = context;
        this.fusedLocationClient = locationProvider;
        this.locationRequest = locationRequest;

        String simpleName = LocationLiveData.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");
        this.tag = simpleName;

        // Get the Settings client and build request to check for the Location settings

        SettingsClient client = LocationServices.getSettingsClient(this.context);
        Intrinsics.checkNotNullExpressionValue(client, "LocationServices.getSettingsClient(context)");
        this.settingsClient = client;
        // The list holds the single location request that is checked against the device settings.
        ArrayList<LocationRequest> list = new ArrayList<LocationRequest>();
        LocationRequest request = this.locationRequest;
        if (request != null) {
            list.add(request);

        }

        LocationSettingsRequest settings = new LocationSettingsRequest.Builder().addAllLocationRequests(list).setAlwaysShow(true).build();
        Intrinsics.checkNotNullExpressionValue(settings, "LocationSettingsRequest.…tAlwaysShow(true).build()");
        this.settingsRequest = settings;

        this.locationCallback = new LocationCallback() {
            @Override
            public void onLocationAvailability(LocationAvailability availability) {
                Boolean available;
                if (availability != null) {
                    // A null availability logs null.
                    available = availability.isLocationAvailable();
                }
                else {
                    available = null;
                }

                Log.w(LocationLiveData.this.tag, "Location Availability : " + available);
            }

            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    Intrinsics.checkNotNullParameter(locationResult, "locationResult");
                    throw null;
                }
                // Each location in a batch is posted in turn, so with several locations the last
                // one remains the value; each is copied, so later changes to the provider's object
                // do not reach observers.
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        if (!LocationLiveData.this.started) {
                            LocationLiveData.this.setValue(Resource.FACTORY.success(new Location(location)));
                        }
                        else {
                            Resource<Location> current = LocationLiveData.this.getValue();
                            Resource<Location> update = Resource.FACTORY.success(new Location(location));

                            // Compares the Resource wrappers with equals, not the locations inside
                            // them.
                            if (!Intrinsics.areEqual(current, update)) {
                                LocationLiveData.this.setValue(update);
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
        if (!this.hasActiveObservers()) {
        } else {
            // Ensure that we have the location permission
            if (this.hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
                // Reset the value to loading
                this.setValue(Resource.FACTORY.loading());

                // The settings check is asynchronous; the success listener registers for updates
                // and the failure listener publishes ERROR, while the complete listener only logs.
                Task<LocationSettingsResponse> task = this.settingsClient.checkLocationSettings(this.settingsRequest);
                task.addOnSuccessListener(new LocationSuccessListener<>(this));
                task.addOnCompleteListener(new LocationSettingsCompleteListener<>(this));
                // The failure listener is attached with an explicit main-thread executor.
                LocationSettingsFailureListener failureListener = (new LocationSettingsFailureListener(this));
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
            } else {
                // Without fine-location permission the value becomes ERROR with an
                // IllegalAccessException, and no settings check runs.
                Exception error = new IllegalAccessException("Location permission needed");
                this.setValue(Resource.FACTORY.error(error));
            }
        }
    }

    // Static access to setValue() for the settings listeners
    public static final void publish(LocationLiveData liveData, Resource resource) {
        // setValue needs the main thread; the failure listener is registered on MAIN_THREAD, and
        // the other listeners use the Tasks default, which is also the main thread.
        liveData.setValue(resource);
    }

    public final boolean hasPermission(String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this.context, permission) == 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onInactive() {
        super.onInactive();
        // Updates stop once no observer is active, so the provider does not keep delivering to an
        // unobserved LiveData.
        this.stopLocationUpdates();
    }

    public final void stopLocationUpdates() {
        // Removal is asynchronous; the listener only logs the outcome and does not change the
        // published value.
        this.fusedLocationClient.removeLocationUpdates(this.locationCallback).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public final void onComplete(Task<Void> task) {
                if (task == null) {
                    Intrinsics.checkNotNullParameter(task, "task");
                    throw null;
                }

                if (task.isSuccessful()) {
                    Log.w(LocationLiveData.this.tag, "Stopped Location Updates");
                } else {
                    Log.w(LocationLiveData.this.tag, "Stop Location Updates status " + task);
                }
            }
        });
    }

}
