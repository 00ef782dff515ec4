/*
 * Builds the Koin module for the network layer, with one entry: ApiService, made by
 * ApiServiceProvider as a single instance.
 */
package app.di;

import app.data.remote.ApiService;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * network layer provider
 */
public final class NetworkModule {
    public static final Module networkModule;

    static {
        Module module = new Module(false, false);
        ApiServiceProvider apiServiceFactory = ApiServiceProvider.INSTANCE;
        Kind apiServiceKind = Kind.Single;
        BeanDefinition apiServiceDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ApiService.class));
        apiServiceDefinition.definition = apiServiceFactory;
        apiServiceDefinition.setKind(apiServiceKind);
        // Options(true, false) makes Koin build the ApiService, and with it the shared HTTP client
        // and converter, when it starts.
        module.declareDefinition(apiServiceDefinition, new Options(true, false));
        networkModule = module;
    }
}
