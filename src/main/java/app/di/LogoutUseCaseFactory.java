/*
 * Koin definition function that assembles a LogoutUseCase from the Android context, the
 * PreferenceWriter and the LoginRepository found in the scope. PreferenceWriterFactory in this
 * package builds such a writer over the shared preferences. RepositoryModule registers
 * LoginRepository with Kind.Single, so the container hands out its one repository.
 */
package app.di;

import android.content.Context;
import app.dal.repositories.LoginRepository;
import app.files.PreferenceWriter;
import app.session.LogoutUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

public final class LogoutUseCaseFactory extends Lambda<LogoutUseCase> implements Function2<Scope, DefinitionParameters, LogoutUseCase> {
    public static final LogoutUseCaseFactory INSTANCE = new LogoutUseCaseFactory();

    public LogoutUseCaseFactory() {
        super(2);
    }

    @Override
    public LogoutUseCase invoke(Scope scope, DefinitionParameters parameters) {
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        // The parameters are only null-checked here and never read.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The context is resolved from the scope before the other dependencies.
        Context context = ModuleExtKt.androidContext(scope);
        PreferenceWriter preferenceWriter = scope.get(Reflection.getOrCreateKotlinClass(PreferenceWriter.class), null, null);
        LoginRepository loginRepository = scope.get(Reflection.getOrCreateKotlinClass(LoginRepository.class), null, null);
        // Constructor positions are context, writer and repository, which is the same order they
        // were resolved in above.
        return new LogoutUseCase(context, preferenceWriter, loginRepository);
    }
}
