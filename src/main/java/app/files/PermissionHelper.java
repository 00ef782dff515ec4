/*
 * Wraps runtime permission checks and requests for one Activity. hasPermission is the single check
 * that hasAllPermissions and requestPermissions both build on, comparing
 * ContextCompat.checkSelfPermission for the held activity with PERMISSION_GRANTED. allGranted
 * judges an int array of grant results, such as the one delivered after a request.
 */
package app.files;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionHelper {

    public final Activity activity;

    public final String tag;

    public final boolean allGranted(int[] grantResults) {
        if (grantResults == null) {
            Intrinsics.checkNotNullParameter(grantResults, "grantResults");
            throw null;
        }


        // An empty array returns false rather than the vacuous true.
        if (grantResults.length == 0) {
            return false;
        } else {
            int count = grantResults.length;
            int index = 0;
            int result;


            // Returns false at the first entry that is not PERMISSION_GRANTED; for {GRANTED,
            // DENIED} it stops at index 1.
            while(true) {
                if (index < count) {
                    result = grantResults[index];
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        ++index;
                        continue;
                    }
                    return false;
                }
                return true;
            }
        }
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        if (permissions == null) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            throw null;
        }

        // From API 23 (M) on, the request is only made when at least one permission is missing;
        // below that every call goes straight to requestPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean shouldRequest = false;

            for (String permission : permissions) {
                if (hasPermission(permission)) {
                    continue;
                }

                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    Log.d(this.tag, "Should Show Request Permission Rationale");
                }

                shouldRequest = true;
                // The first missing permission is enough to request the whole array, so later
                // entries are neither checked nor logged.
                break;
            }

            if (!shouldRequest) {
                return;
            }
        }

        // The full array is passed, including permissions already granted.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public final boolean hasPermission(String permission) {
        if (permission == null) {
            Intrinsics.checkNotNullParameter(permission, "permission");
            throw null;
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public final boolean hasAllPermissions(String[] permissions) {
        if (permissions == null) {
            Intrinsics.checkNotNullParameter(permissions, "permissions");
            throw null;
        }
        int count = permissions.length;
        String permission = null;

        // Stops at the first missing permission; an empty array returns true.
        for(int index = 0; index < count; ++index) {
            permission = permissions[index];
            if (!hasPermission(permission)) {
                return false;
            }
        }

        return true;
    }

    public PermissionHelper(Activity activity) {
        if (activity == null) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
        this.activity = activity;
        // The tag uses the runtime class name for log output.
        String simpleName = this.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "this.javaClass.simpleName");

        this.tag = simpleName;
    }
}
