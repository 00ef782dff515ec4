package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.feedback.DeleteFeedbackUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds a DeleteFeedbackUseCase from the ReportRepository in the container.
 */
public final class GeofenceRepositoryProvider extends Lambda implements Function2 {
    public static final GeofenceRepositoryProvider INSTANCE = new GeofenceRepositoryProvider();

    public GeofenceRepositoryProvider() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // The scope resolves dependencies. The parameters are checked but not used.
        Scope $receiver = (Scope) o;
        DefinitionParameters it = (DefinitionParameters) o1;
        // A null argument throws, and the repository lookup does not run.
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        // The default ReportRepository definition is used, with no qualifier or parameters. A
        // missing definition fails here.
        ReportRepository reportRepositoryContract = $receiver.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null);
        return new DeleteFeedbackUseCase(reportRepositoryContract);
    }
}
