/*
 * Koin definition that creates a new DemoListUseCase each time it is invoked. It passes the
 * Android context and the ScheduleRepository that the calling scope resolves. The container calls
 * invoke with the scope as receiver and the definition parameters as second argument; both are
 * null-checked, and the parameters are otherwise ignored.
 */
package app.di;

import app.dal.repositories.ScheduleRepository;
import app.domain.usecase.DemoListUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

public final class DemoListUseCaseFactory extends Lambda implements Function2 {

    public static final DemoListUseCaseFactory INSTANCE = new DemoListUseCaseFactory();

    public DemoListUseCaseFactory() {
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
        // androidContext fails unless a Context was given to Koin at start-up; it is fetched
        // before the repository because Java evaluates arguments left to right.
        return new DemoListUseCase(ModuleExtKt.androidContext(scope), scope.get(Reflection.getOrCreateKotlinClass(ScheduleRepository.class), null, null));
    }
}
