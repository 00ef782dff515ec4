/*
 * Creates the FusedLocationProviderClient for LocationModule from the Android context held by the
 * Koin scope, picking StandInLocationClient when its isNeeded check on that context says so and
 * the Play services client otherwise.
 */
package app.di;

import com.google.android.gms.location.LocationServices;
import app.location.StandInLocationClient;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

public final class FusedLocationClientProvider extends Lambda implements Function2 {
    public static final FusedLocationClientProvider INSTANCE = new FusedLocationClientProvider();

    public FusedLocationClientProvider() {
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
        // Because the definition is Single, this choice is made once per Koin container, and the
        // chosen client is reused by everything that injects it.
        if (StandInLocationClient.isNeeded(ModuleExtKt.androidContext(scope))) {
            // no Play services here (e.g. under Robolectric): the stand-in gives the location
            return new StandInLocationClient(ModuleExtKt.androidContext(scope));
        }
        return LocationServices.getFusedLocationProviderClient(ModuleExtKt.androidContext(scope));
    }
}
