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
public final class RemoteDataSourceProvider extends Lambda implements Function2 {
    public static final RemoteDataSourceProvider INSTANCE = new RemoteDataSourceProvider();

    public RemoteDataSourceProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The scope resolves dependencies. The parameters are checked but not used.
        Scope $receiver = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o1;
        // A null argument throws straight away, and the repository is never looked up.
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // No qualifier or parameters are passed, so the lookup uses the default ReportRepository
        // definition. It fails if none is declared.
        ReportRepository reportRepositoryContract = $receiver.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null);
        return new DeleteDemoFileUseCase(reportRepositoryContract);
    }
}
