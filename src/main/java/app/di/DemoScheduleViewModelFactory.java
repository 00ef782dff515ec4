/*
 * Koin definition that builds a DemoScheduleViewModel from the DemoListUseCase and
 * ScheduleStatusChangeUseCase found in the calling scope; the definition parameters are checked
 * but never read.
 */
package app.di;

import app.demo.schedules.DemoScheduleViewModel;
import app.domain.usecase.DemoListUseCase;
import app.domain.usecase.ScheduleStatusChangeUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DemoScheduleViewModelFactory extends Lambda implements Function2 {
    public static final DemoScheduleViewModelFactory INSTANCE = new DemoScheduleViewModelFactory();

    public DemoScheduleViewModelFactory() {
        super(2);
    }

    @NotNull
    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        // checkParameterIsNotNull fails on null and puts the given name in its message, so a
        // missing scope or parameter set stops construction before any lookup.
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Each get passes no qualifier and no parameters, so the unqualified definition registered
        // for each class is used.
        return new DemoScheduleViewModel(scope.get(Reflection.getOrCreateKotlinClass(DemoListUseCase.class), null, null), scope.get(Reflection.getOrCreateKotlinClass(ScheduleStatusChangeUseCase.class), null, null));
    }
}
