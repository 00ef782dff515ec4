/*
 * Koin calls this with a scope and definition parameters, which it casts from Object and
 * null-checks before resolving the repository. ReportViewModelFactory then resolves the use case
 * built here as the fourth of its ten inputs.
 */
package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.report.SubmitFinalReportUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a SubmitFinalReportUseCase whose only dependency is the ReportRepository.
 */
public final class SubmitFinalReportUseCaseFactory extends Lambda implements Function2 {

    public static final SubmitFinalReportUseCaseFactory INSTANCE = new SubmitFinalReportUseCaseFactory();

    public SubmitFinalReportUseCaseFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        if (scope == null) {
            // On null the intrinsic throws a NullPointerException naming $receiver, and the throw
            // that follows only ends the branch for the compiler.
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // The repository is the single-kind one from RepositoryModule, shared with the update,
        // upload and status-change use cases.
        return new SubmitFinalReportUseCase(scope.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
    }
}
