/*
 * A one-step Koin factory: invoke validates its two arguments and returns a use case that wraps a
 * single repository lookup, with nothing read from the parameter set.
 */
package app.di;

import app.dal.repositories.DashboardRepository;
import app.usecase.FetchDashboardNotificationsUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds a FetchDashboardNotificationsUseCase from the DashboardRepository held by the
 * scope.
 */
public final class FetchDashboardNotificationsUseCaseFactory extends Lambda<FetchDashboardNotificationsUseCase> implements Function2<Scope, DefinitionParameters, FetchDashboardNotificationsUseCase> {
    public static final FetchDashboardNotificationsUseCaseFactory INSTANCE = new FetchDashboardNotificationsUseCaseFactory();

    public FetchDashboardNotificationsUseCaseFactory() {
        // The 2 is the arity recorded by Kotlin's Lambda base class, matching the two arguments of
        // invoke.
        super(2);
    }

    @Override
    public FetchDashboardNotificationsUseCase invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope stops here; the parameter set is then checked directly and, though
        // required, contributes nothing to the result.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new FetchDashboardNotificationsUseCase(scope.get(Reflection.getOrCreateKotlinClass(DashboardRepository.class), null, null));
    }
}
