package app.di;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import app.location.LocationLiveData;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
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
        vDef.setKind(vType);
        v0.declareDefinition(vDef, new Options(false, false));

        LocationRequestProvider vFactory2 = LocationRequestProvider.INSTANCE;
        Kind vType2 = Kind.Single;
        BeanDefinition vDef2 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LocationRequest.class));
        vDef2.definition = vFactory2;
        vDef2.setKind(vType2);
        v0.declareDefinition(vDef2, new Options(false, false));
        // This provider resolves the two definitions above, so removing either one makes the live
        // data lookup fail.
        LocationLiveDataProvider vFactory3 = LocationLiveDataProvider.INSTANCE;
        Kind vType3 = Kind.Single;
        BeanDefinition vDef3 = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LocationLiveData.class));
        vDef3.definition = vFactory3;
        vDef3.setKind(vType3);
        v0.declareDefinition(vDef3, new Options(false, false));

        // Unit is unused. Only the assignment below matters.
        Unit unit = Unit.INSTANCE;
        module = v0;
    }
}
