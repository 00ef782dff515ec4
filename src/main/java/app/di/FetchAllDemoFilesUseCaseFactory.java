/*
 * Koin definition that wraps the ReportRepository found in the calling scope in a new
 * FetchAllDemoFilesUseCase, after checking both invoke arguments for null.
 */
package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.file.FetchAllDemoFilesUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

// @formatter:off
public final class FetchAllDemoFilesUseCaseFactory extends Lambda implements Function2 {
    /**
     * This single instance is registered as the definition lambda; it keeps no fields, so sharing
     * it across resolutions carries no data between calls.
     */
    public static final FetchAllDemoFilesUseCaseFactory INSTANCE = new FetchAllDemoFilesUseCaseFactory();

    public FetchAllDemoFilesUseCaseFactory() {
        super(2);
    }

    @NotNull
    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // get is given no qualifier and no parameters, so it returns whatever the unqualified
        // ReportRepository definition yields.
        return new FetchAllDemoFilesUseCase(scope.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
    }
}
