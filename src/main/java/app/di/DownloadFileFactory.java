/*
 * Koin definition that creates a DownloadFile from the ReportRepository and SaveFileUseCase
 * resolved in the calling scope; the definition parameters are checked but unused.
 */
package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.file.DownloadFile;
import app.usecase.file.SaveFileUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DownloadFileFactory extends Lambda implements Function2 {
    public static final DownloadFileFactory INSTANCE = new DownloadFileFactory();

    public DownloadFileFactory() {
        super(2);
    }

    @NotNull
    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The repository is resolved before the save use case; if either has no unqualified
        // definition in the scope, resolution fails and no DownloadFile is built.
        return new DownloadFile(scope.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(SaveFileUseCase.class), null, null));
    }
}
