/*
 * Koin definition lambda: invoke receives the scope and parameter set as untyped objects, casts
 * them, rejects null for either and returns a fresh use case.
 */
package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.report.FetchDemoReportUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a FetchDemoReportUseCase; the ReportRepository is its only dependency.
 */
public final class FetchDemoReportUseCaseFactory extends Lambda implements Function2 {

    public static final FetchDemoReportUseCaseFactory INSTANCE = new FetchDemoReportUseCaseFactory();

    public FetchDemoReportUseCaseFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        // A receiver that is not a Scope fails the cast with a ClassCastException; null passes the
        // cast and is rejected by the check below.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // Each call builds a new FetchDemoReportUseCase, while whether the repository instance is
        // shared depends on how ReportRepository is declared in the scope.
        return new FetchDemoReportUseCase(scope.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
    }
}
