/*
 * Builds the Koin module for location: the Play services location client, the LocationRequest used
 * with it and the LocationLiveData, each registered as a single instance from a factory object in
 * this package. None of the three is created at start, so each is built the first time something
 * requests it, in whatever order the requests arrive.
 */
package app.di;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import app.location.LocationLiveData;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * provide location client
 */
public final class LocationModule {
    public static final Module locationModule;

    static {
        Module module = new Module(false, false);
        FusedLocationClientProvider fusedLocationProviderClientFactory = FusedLocationClientProvider.INSTANCE;
        Kind fusedLocationProviderClientKind = Kind.Single;
        BeanDefinition fusedLocationProviderClientDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(FusedLocationProviderClient.class));
        fusedLocationProviderClientDefinition.definition = fusedLocationProviderClientFactory;
        fusedLocationProviderClientDefinition.setKind(fusedLocationProviderClientKind);
        // Options(false, false) means neither eager creation nor overriding another definition of
        // the same type.
        module.declareDefinition(fusedLocationProviderClientDefinition, new Options(false, false));

        LocationRequestProvider locationRequestFactory = LocationRequestProvider.INSTANCE;
        Kind locationRequestKind = Kind.Single;
        BeanDefinition locationRequestDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LocationRequest.class));
        locationRequestDefinition.definition = locationRequestFactory;
        locationRequestDefinition.setKind(locationRequestKind);
        module.declareDefinition(locationRequestDefinition, new Options(false, false));
        // Koin keys each definition by its class, so the three entries here do not clash with one
        // another.
        LocationLiveDataProvider locationLiveDataFactory = LocationLiveDataProvider.INSTANCE;
        Kind locationLiveDataKind = Kind.Single;
        BeanDefinition locationLiveDataDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(LocationLiveData.class));
        locationLiveDataDefinition.definition = locationLiveDataFactory;
        locationLiveDataDefinition.setKind(locationLiveDataKind);
        module.declareDefinition(locationLiveDataDefinition, new Options(false, false));

        locationModule = module;
    }
}
