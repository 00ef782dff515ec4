/*
 * Builds the LocationRequest that LocationModule shares as a singleton, asking for high-accuracy
 * fixes and leaving every other setting at the request's defaults.
 */
package app.di;

import com.google.android.gms.location.LocationRequest;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LocationRequestProvider extends Lambda implements Function2 {
    public static final LocationRequestProvider INSTANCE = new LocationRequestProvider();

    public LocationRequestProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }

        LocationRequest locationRequest = new LocationRequest();
        Intrinsics.checkExpressionValueIsNotNull(locationRequest, "locationRequest");
        // High accuracy asks the provider for the most precise fix, which on devices usually means
        // GPS and more battery use.
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return locationRequest;
    }
}
