package app.di;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import app.location.LocationLiveData;
import com.support.inject.dsl.Strings;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.module.Module;

/**
 * provide location client
 */
public final class LocationModule {
    /**
     * Assigned once when the class is initialised, after all three definitions are added.
     */
    public static final Module module;

    static {
        // All three definitions are singles, so the client, the request and the live data are each
        // created once.
        Module v0 = new Module(false, false);
        FusedLocationClientProvider vFactory = FusedLocationClientProvider.INSTANCE;
        Kind vType = Kind.Single;
        BeanDefinition vDef = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FusedLocationProviderClient.class));
        vDef.definition = vFactory;
        // These definitions pass false as the first option flag, unlike most in DataModule.
        v0.declareDefinition(vDef, Strings.createOptions(vDef, vType, false, false));

        LocationRequestProvider vFactory2 = LocationRequestProvider.INSTANCE;
        Kind vType2 = Kind.Single;
        BeanDefinition vDef2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LocationRequest.class));
        vDef2.definition = vFactory2;
        v0.declareDefinition(vDef2, Strings.createOptions(vDef2, vType2, false, false));
        // This provider resolves the two definitions above, so removing either one makes the live
        // data lookup fail.
        LocationServiceProvider vFactory3 = LocationServiceProvider.INSTANCE;
        Kind vType3 = Kind.Single;
        BeanDefinition vDef3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LocationLiveData.class));
        vDef3.definition = vFactory3;
        v0.declareDefinition(vDef3, Strings.createOptions(vDef3, vType3, false, false));

        // Unit is unused. Only the assignment below matters.
        Unit unit = Unit.INSTANCE;
        module = v0;
    }
}
