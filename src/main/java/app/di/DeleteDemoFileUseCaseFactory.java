package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.file.DeleteDemoFileUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a DeleteDemoFileUseCase from the ReportRepository in the container.
 */
public final class DeleteDemoFileUseCaseFactory extends Lambda implements Function2 {
    public static final DeleteDemoFileUseCaseFactory INSTANCE = new DeleteDemoFileUseCaseFactory();

    public DeleteDemoFileUseCaseFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        // The scope resolves dependencies. The parameters are checked but not used.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        // A null argument throws straight away, and the repository is never looked up.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // No qualifier or parameters are passed, so the lookup uses the default ReportRepository
        // definition. It fails if none is declared.
        ReportRepository reportRepository = scope.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null);
        return new DeleteDemoFileUseCase(reportRepository);
    }
}
