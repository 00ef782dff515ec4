/*
 * Koin definition that builds an EventViewModel from four use cases, each taken from the scope
 * passed as receiver. The dependencies are held in locals first, so they are resolved one by one
 * in a fixed order before the constructor runs. The definition parameters are null-checked and
 * otherwise unused.
 */
package app.di;

import app.calendar.events.EventViewModel;
import app.usecase.FetchFilterListByType;
import app.domain.usecase.GetDemoUseCase;
import app.usecase.schedule.FetchScheduleDatesByMonthUseCase;
import app.usecase.schedule.FetchSchedulesByDateUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class EventViewModelFactory extends Lambda implements Function2 {
    public static final EventViewModelFactory INSTANCE = new EventViewModelFactory();

    public EventViewModelFactory() {
        super(2);
    }

    @NotNull
    @Override
    public final Object invoke(Object receiver, Object argument) {
        // These are unchecked casts; a value of the wrong type fails here, and null passes through
        // to the checks that follow.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // The resolution order is month dates, schedules by date, demo, filter list; a failure in
        // any lookup stops the later ones, and no view model is created.
        FetchScheduleDatesByMonthUseCase fetchScheduleDates = scope.get(Reflection.getOrCreateKotlinClass(FetchScheduleDatesByMonthUseCase.class), null, null);
        FetchSchedulesByDateUseCase fetchSchedules = scope.get(Reflection.getOrCreateKotlinClass(FetchSchedulesByDateUseCase.class), null, null);
        GetDemoUseCase getDemo = scope.get(Reflection.getOrCreateKotlinClass(GetDemoUseCase.class), null, null);
        FetchFilterListByType fetchFilterList = scope.get(Reflection.getOrCreateKotlinClass(FetchFilterListByType.class), null, null);
        return new EventViewModel(fetchScheduleDates, fetchSchedules, getDemo, fetchFilterList);
    }
}
