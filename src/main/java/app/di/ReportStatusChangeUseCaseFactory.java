/*
 * Koin definition function that creates a ReportStatusChangeUseCase around the ReportRepository
 * resolved from the scope. Both arguments arrive as Objects and are cast first. A null in either
 * slot is then rejected by the Kotlin intrinsic, which names $receiver or it.
 */
package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.report.ReportStatusChangeUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ReportStatusChangeUseCaseFactory extends Lambda implements Function2 {

    public static final ReportStatusChangeUseCaseFactory INSTANCE = new ReportStatusChangeUseCaseFactory();

    public ReportStatusChangeUseCaseFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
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
        // ReportRepository is a single-kind definition in RepositoryModule, so every use case
        // built here shares one repository instance within that container.
        return new ReportStatusChangeUseCase(scope.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
    }
}
