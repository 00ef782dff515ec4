/*
 * Koin definition function that creates an UploadFilesUseCase around the ReportRepository resolved
 * from the scope. ReportViewModelFactory passes that use case as its seventh constructor argument.
 */
package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.file.UploadFilesUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

// @formatter:off
public final class UploadFilesUseCaseFactory extends Lambda implements Function2 {
    public static final UploadFilesUseCaseFactory INSTANCE = new UploadFilesUseCaseFactory();

    public UploadFilesUseCaseFactory() {
        super(2);
    }

    @NotNull
    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        // checkParameterIsNotNull throws on a null argument, so the lookup below only runs with a
        // real scope, and the parameters are checked but never read.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        return new UploadFilesUseCase(scope.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
    }
}
