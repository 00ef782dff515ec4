package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.checkin.CheckInUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

/**
 * Builds a CheckInUseCase from androidContext(scope) and the ReportRepository.
 */
public final class CheckInUseCaseFactory extends Lambda implements Function2 {

    public static final CheckInUseCaseFactory INSTANCE = new CheckInUseCaseFactory();

    public CheckInUseCaseFactory() {
        super(2);
    }

    /**
     * A null scope or null parameters is rejected before anything is resolved.
     */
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
        return new CheckInUseCase(ModuleExtKt.androidContext(scope), scope.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
    }
}
