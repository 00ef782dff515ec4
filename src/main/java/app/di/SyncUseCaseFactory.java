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

/**
 * Koin definition that builds a LoginUseCase from a PreferenceWriter and the LoginRepository.
 */
public final class SyncUseCaseFactory extends Lambda<LoginUseCase> implements Function2<Scope, DefinitionParameters, LoginUseCase> {
    public static final SyncUseCaseFactory INSTANCE = new SyncUseCaseFactory();

    public SyncUseCaseFactory() {
        super(2);
    }

    @Override
    public LoginUseCase invoke(Scope receiver, DefinitionParameters definitionParameters) {
        Scope scope = receiver;
        DefinitionParameters parameters = definitionParameters;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        Intrinsics.checkNotNullParameter(parameters, "it");
        // LoginRepository must be declared, as AppModule2 does, or this resolution fails.
        return new LoginUseCase((PreferenceWriter) scope.get(Reflection.getOrCreateKotlinClass(PreferenceWriter.class), null, null), (LoginRepository) scope.get(Reflection.getOrCreateKotlinClass(LoginRepository.class), null, null));
    }
}
