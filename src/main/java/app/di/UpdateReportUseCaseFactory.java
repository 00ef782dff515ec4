/*
 * Koin definition function that creates an UpdateReportUseCase over the ReportRepository from the
 * scope. The submit, upload and status-change factories resolve the same single-kind repository,
 * so all of them act on one instance. ReportViewModelFactory takes the use case built here as its
 * third constructor argument.
 */
package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.report.UpdateReportUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class UpdateReportUseCaseFactory extends Lambda implements Function2 {
    public static final UpdateReportUseCaseFactory INSTANCE = new UpdateReportUseCaseFactory();

    public UpdateReportUseCaseFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        // Unlike the parameters check below, this scope check needs no branch because the
        // intrinsic itself throws on null.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        ReportRepository reportRepository = scope.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null);
        return new UpdateReportUseCase(reportRepository);
    }

}
