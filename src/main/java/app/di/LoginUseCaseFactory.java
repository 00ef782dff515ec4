/*
 * Koin definition that creates a LoginUseCase from a PreferenceWriter and a LoginRepository, both
 * resolved from the scope passed to invoke; the parameter set is null-checked and otherwise
 * unused.
 */
package app.di;

import app.dal.repositories.LoginRepository;
import app.files.PreferenceWriter;
import app.session.LoginUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LoginUseCaseFactory extends Lambda<LoginUseCase> implements Function2<Scope, DefinitionParameters, LoginUseCase> {
    public static final LoginUseCaseFactory INSTANCE = new LoginUseCaseFactory();

    public LoginUseCaseFactory() {
        super(2);
    }

    @Override
    public LoginUseCase invoke(Scope scope, DefinitionParameters parameters) {
        // Both arguments are checked before any lookup, so a null scope or parameter set fails
        // without touching the container.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        Intrinsics.checkNotNullParameter(parameters, "it");
        // LoginRepository must be declared, as RepositoryModule does, or this resolution fails.
        return new LoginUseCase(scope.get(Reflection.getOrCreateKotlinClass(PreferenceWriter.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(LoginRepository.class), null, null));
    }
}
