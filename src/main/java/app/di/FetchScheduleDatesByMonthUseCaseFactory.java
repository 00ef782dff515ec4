/*
 * Koin definition that creates a FetchScheduleDatesByMonthUseCase from the scope's
 * EventRepository. invoke is typed directly on Scope and DefinitionParameters, so no casts are
 * needed.
 */
package app.di;

import app.dal.repositories.EventRepository;
import app.usecase.schedule.FetchScheduleDatesByMonthUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class FetchScheduleDatesByMonthUseCaseFactory extends Lambda<FetchScheduleDatesByMonthUseCase> implements Function2<Scope, DefinitionParameters, FetchScheduleDatesByMonthUseCase> {
    public static final FetchScheduleDatesByMonthUseCaseFactory INSTANCE = new FetchScheduleDatesByMonthUseCaseFactory();

    public FetchScheduleDatesByMonthUseCaseFactory() {
        super(2);
    }

    @Override
    public FetchScheduleDatesByMonthUseCase invoke(Scope scope, DefinitionParameters parameters) {
        // A null scope or parameter set ends construction in checkNotNullParameter; the parameters
        // are never read.
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The same EventRepository lookup feeds the schedules-by-date and filter-list definitions;
        // whether they share one instance depends on how the repository is declared.
        return new FetchScheduleDatesByMonthUseCase(scope.get(Reflection.getOrCreateKotlinClass(EventRepository.class), null, null));
    }
}
