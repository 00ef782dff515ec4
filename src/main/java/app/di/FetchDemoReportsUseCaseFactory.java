/*
 * Koin definition that creates a FetchDemoReportsUseCase from the Android context and the
 * ReportRepository. invoke casts its untyped arguments to Scope and DefinitionParameters, rejects
 * null for either, and reads no values from the parameters. androidContext fails unless a Context
 * was given to Koin at start-up.
 */
package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.report.FetchDemoReportsUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

/**
 * Builds a FetchDemoReportsUseCase; the two-argument function takes the scope and the parameters.
 */
public final class FetchDemoReportsUseCaseFactory extends Lambda implements Function2 {

    /**
     * This is a stateless singleton handed to the container; it holds no fields, so it can be
     * reused for every resolution.
     */
    public static final FetchDemoReportsUseCaseFactory INSTANCE = new FetchDemoReportsUseCaseFactory();

    public FetchDemoReportsUseCaseFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        // This is an unchecked cast; a wrong type fails here with a ClassCastException, while null
        // passes through and is rejected by the checks that follow.
        DefinitionParameters parameters = (DefinitionParameters) argument;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // Both arguments come from the scope: androidContext(scope) and the ReportRepository it
        // resolves.
        return new FetchDemoReportsUseCase(ModuleExtKt.androidContext(scope), scope.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
    }
}
