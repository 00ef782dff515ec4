/*
 * Koin definition function that builds a SaveLocalFileUseCase over the AppDataSource from the
 * scope. RepositoryModule declares AppDataSource with Kind.Single, so all such use cases share one
 * data source.
 */
package app.di;

import app.dal.repositories.AppDataSource;
import app.usecase.file.SaveLocalFileUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SaveLocalFileUseCaseFactory extends Lambda<SaveLocalFileUseCase> implements Function2<Scope, DefinitionParameters, SaveLocalFileUseCase> {
    public static final SaveLocalFileUseCaseFactory INSTANCE = new SaveLocalFileUseCaseFactory();

    public SaveLocalFileUseCaseFactory() {
        super(2);
    }

    @Override
    public SaveLocalFileUseCase invoke(Scope scope, DefinitionParameters parameters) {
        if (scope == null) {
            // The intrinsic throws on a null scope before the trailing throw is reached, while the
            // parameters are checked on the next line without a branch.
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new SaveLocalFileUseCase(scope.get(Reflection.getOrCreateKotlinClass(AppDataSource.class), null, null));
    }
}
