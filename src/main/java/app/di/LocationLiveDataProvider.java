/*
 * Koin definition that assembles a LocationLiveData from the application context, a
 * FusedLocationProviderClient and a LocationRequest, all taken from the scope passed as receiver.
 * invoke casts its untyped arguments and rejects null for either. It then resolves the three
 * dependencies into locals in a fixed order before construction.
 */
package app.di;

import android.content.Context;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import app.location.LocationLiveData;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

public final class LocationLiveDataProvider extends Lambda implements Function2 {
    public static final LocationLiveDataProvider INSTANCE = new LocationLiveDataProvider();

    public LocationLiveDataProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        // The scope is checked directly, and the parameter set in an explicit branch; nothing is
        // read from the parameters.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // androidContext fails unless a Context was given to Koin at start-up.
        Context applicationContext = ModuleExtKt.androidContext(scope);
        // Both location objects need their own definitions in the scope; a missing one makes get
        // fail before LocationLiveData is created.
        FusedLocationProviderClient fusedLocationProviderClient = scope.get(Reflection.getOrCreateKotlinClass(FusedLocationProviderClient.class), null, null);
        LocationRequest locationRequest = scope.get(Reflection.getOrCreateKotlinClass(LocationRequest.class), null, null);
        return new LocationLiveData(applicationContext, fusedLocationProviderClient, locationRequest);
    }
}
