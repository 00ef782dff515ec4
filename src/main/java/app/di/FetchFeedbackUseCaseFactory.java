package app.di;

import app.dal.repositories.DashboardRepository;
import app.usecase.FetchFeedbackUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a FetchFeedbackUseCase from the DashboardRepository held by the
 * scope.
 */
public final class FetchFeedbackUseCaseFactory extends Lambda<FetchFeedbackUseCase> implements Function2<Scope, DefinitionParameters, FetchFeedbackUseCase> {
    public static final FetchFeedbackUseCaseFactory INSTANCE = new FetchFeedbackUseCaseFactory();

    public FetchFeedbackUseCaseFactory() {
        super(2);
    }

    @Override
    public FetchFeedbackUseCase invoke(Scope scope, DefinitionParameters parameters) {
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new FetchFeedbackUseCase(scope.get(Reflection.getOrCreateKotlinClass(DashboardRepository.class), null, null));
    }
}
