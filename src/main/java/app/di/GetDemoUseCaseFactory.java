/*
 * Koin definition that returns a new GetDemoUseCase wrapping the ScheduleRepository resolved from
 * the calling scope.
 */
package app.di;

import app.dal.repositories.ScheduleRepository;
import app.domain.usecase.GetDemoUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class GetDemoUseCaseFactory extends Lambda implements Function2 {

    public static final GetDemoUseCaseFactory INSTANCE = new GetDemoUseCaseFactory();

    public GetDemoUseCaseFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        // These are unchecked casts from the untyped Function2 arguments; a null value survives
        // the cast and is rejected just after.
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
        // No qualifier and no parameters are passed, so the default ScheduleRepository definition
        // is used; the same lookup also feeds DemoListUseCase.
        return new GetDemoUseCase(scope.get(Reflection.getOrCreateKotlinClass(ScheduleRepository.class), null, null));
    }
}
