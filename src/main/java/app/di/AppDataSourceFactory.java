package app.di;

import app.data.local.AppDao;
import app.dal.repositories.AppDataSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that wraps the AppDao held by the scope in an AppDataSource.
 */
public final class AppDataSourceFactory extends Lambda<AppDataSource> implements Function2<Scope, DefinitionParameters, AppDataSource> {
    public static final AppDataSourceFactory INSTANCE = new AppDataSourceFactory();

    public AppDataSourceFactory() {
        super(2);
    }

    @Override
    public AppDataSource invoke(Scope scope, DefinitionParameters parameters) {
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        Intrinsics.checkNotNullParameter(parameters, "it");
        // AppDao itself is not declared in RepositoryModule, so another module must provide it.
        return new AppDataSource(scope.get(Reflection.getOrCreateKotlinClass(AppDao.class), null, null));
    }
}
