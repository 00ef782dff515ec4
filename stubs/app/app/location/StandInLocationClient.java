// Stand-in for Google Play services' fused location provider (and its location settings check): where Play services
// are not installed (as under Robolectric), FusedLocationClientProvider hands LocationLiveData this client, and
// CaptureActivity starts the updates through start() instead of the settings check. Asked for updates, it hands
// LocationLiveData's own location callback one fixed location, as the provider would; removing updates just succeeds.
package app.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public final class StandInLocationClient extends FusedLocationProviderClient {

    public static final double LATITUDE = 37.8044;
    public static final double LONGITUDE = -122.2712;

    public StandInLocationClient(Context context) {
        super(context);
    }

    /** True when Google Play services are not installed. */
    public static boolean isNeeded(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /** Starts the updates as LocationLiveData does once the location settings check has passed. */
    public static void start(LocationLiveData liveData) {
        new LocationSuccessListener<>(liveData).onSuccess(null);
    }

    @Override
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        Location fix = new Location("fused");
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        new Handler(looper != null ? looper : Looper.getMainLooper())
                .post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix))));
        return Tasks.forResult(null);
    }

    @Override
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }
}
