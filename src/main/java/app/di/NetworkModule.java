package app.di;

import app.data.remote.ApiService;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * network layer provider
 */
public final class NetworkModule {
    /**
     * Assigned once when the class is initialised.
     */
    public static final Module module;

    static {
        Module v0 = new Module(false, false);
        ApiServiceProvider vFactory = ApiServiceProvider.INSTANCE;
        // The service is a single, so the Retrofit service is built once per container.
        Kind vType = Kind.Single;
        BeanDefinition vDef = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ApiService.class));
        vDef.definition = vFactory;
        // True is passed as the first option flag here, as with the first three DataModule
        // singles.
        vDef.setKind(vType);
        v0.declareDefinition(vDef, new Options(true, false));

        Unit unit = Unit.INSTANCE;
        module = v0;
    }
}
