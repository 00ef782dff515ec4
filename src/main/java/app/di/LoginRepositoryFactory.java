/*
 * Koin definition that builds a LoginRepository on the SharedPreferences and ApiService resolved
 * from the calling scope.
 */
package app.di;

import android.content.SharedPreferences;
import app.dal.repositories.LoginRepository;
import app.data.remote.ApiService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * This is a typed Function2, so invoke takes Scope and DefinitionParameters directly without
 * casts.
 */
public final class LoginRepositoryFactory extends Lambda<LoginRepository> implements Function2<Scope, DefinitionParameters, LoginRepository> {
    public static final LoginRepositoryFactory INSTANCE = new LoginRepositoryFactory();

    public LoginRepositoryFactory() {
        super(2);
    }

    @Override
    public LoginRepository invoke(Scope scope, DefinitionParameters parameters) {
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        Intrinsics.checkNotNullParameter(parameters, "it");
        // SharedPreferences is resolved before ApiService, matching the constructor's argument
        // order; EventRepository is built from the same two lookups.
        return new LoginRepository(scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(ApiService.class), null, null));
    }
}
