package app.di;

import android.content.SharedPreferences;
import app.dal.repositories.DashboardRepository;
import app.data.remote.ApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a DashboardRepository from the SharedPreferences and ApiService held
 * by the scope.
 */
public final class DashboardRepositoryFactory extends Lambda<DashboardRepository> implements Function2<Scope, DefinitionParameters, DashboardRepository> {
    public static final DashboardRepositoryFactory INSTANCE = new DashboardRepositoryFactory();

    public DashboardRepositoryFactory() {
        super(2);
    }

    @Override
    public DashboardRepository invoke(Scope scope, DefinitionParameters parameters) {
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Each scope.get throws if its type has no definition visible from this scope.
        return new DashboardRepository(scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
