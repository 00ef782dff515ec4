/*
 * Koin definition that builds a GetLocalFileUseCase on the AppDataSource resolved from the calling
 * scope, after checking both invoke arguments for null.
 */
package app.di;

import app.dal.repositories.AppDataSource;
import app.usecase.file.GetLocalFileUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class GetLocalFileUseCaseFactory extends Lambda<GetLocalFileUseCase> implements Function2<Scope, DefinitionParameters, GetLocalFileUseCase> {
    public static final GetLocalFileUseCaseFactory INSTANCE = new GetLocalFileUseCaseFactory();

    public GetLocalFileUseCaseFactory() {
        super(2);
    }

    @Override
    public GetLocalFileUseCase invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or null parameters both end construction in checkNotNullParameter; the
        // parameter set is never read.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        Intrinsics.checkNotNullParameter(parameters, "it");
        // AppDataSource needs an unqualified definition in the scope, or get fails and no use case
        // is returned.
        return new GetLocalFileUseCase(scope.get(Reflection.getOrCreateKotlinClass(AppDataSource.class), null, null));
    }
}
