/*
 * Koin definition that builds a FetchSchedulesByDateUseCase over the EventRepository resolved from
 * the calling scope.
 */
package app.di;

import app.dal.repositories.EventRepository;
import app.usecase.schedule.FetchSchedulesByDateUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * The generic type arguments give invoke a typed signature, so it returns
 * FetchSchedulesByDateUseCase without casting its inputs.
 */
public final class FetchSchedulesByDateUseCaseFactory extends Lambda<FetchSchedulesByDateUseCase> implements Function2<Scope, DefinitionParameters, FetchSchedulesByDateUseCase> {
    public static final FetchSchedulesByDateUseCaseFactory INSTANCE = new FetchSchedulesByDateUseCaseFactory();

    public FetchSchedulesByDateUseCaseFactory() {
        super(2);
    }

    @Override
    public FetchSchedulesByDateUseCase invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope is rejected explicitly and null parameters by the direct check that
        // follows; either failure stops construction before the repository lookup.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new FetchSchedulesByDateUseCase(scope.get(Reflection.getOrCreateKotlinClass(EventRepository.class), null, null));
    }
}
