/*
 * Koin definition function that wraps the ScheduleRepository from the scope in a new
 * ScheduleStatusChangeUseCase. The receiver and argument are cast from Object before their null
 * checks. A wrong type therefore fails at the cast, while a null reaches the intrinsic, which
 * throws naming $receiver or it.
 */
package app.di;

import app.dal.repositories.ScheduleRepository;
import app.domain.usecase.ScheduleStatusChangeUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ScheduleStatusChangeUseCaseFactory extends Lambda implements Function2 {

    public static final ScheduleStatusChangeUseCaseFactory INSTANCE = new ScheduleStatusChangeUseCaseFactory();

    public ScheduleStatusChangeUseCaseFactory() {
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
        // The definition parameters are only null-checked, because the use case takes the
        // repository alone.
        return new ScheduleStatusChangeUseCase(scope.get(Reflection.getOrCreateKotlinClass(ScheduleRepository.class), null, null));
    }
}
