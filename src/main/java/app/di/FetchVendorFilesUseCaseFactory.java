/*
 * Koin definition that builds a FetchVendorFilesUseCase from the Android context and the
 * ReportRepository. Its invoke casts its untyped arguments, rejects null for either, and ignores
 * the parameter values.
 */
package app.di;

import app.dal.repositories.ReportRepository;
import app.usecase.file.FetchVendorFilesUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import org.koin.android.ext.koin.ModuleExtKt;

public final class FetchVendorFilesUseCaseFactory extends Lambda implements Function2 {

    /**
     * This is a stateless singleton supplied to the container as the definition body.
     */
    public static final FetchVendorFilesUseCaseFactory INSTANCE = new FetchVendorFilesUseCaseFactory();

    public FetchVendorFilesUseCaseFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        // A receiver that is not a Scope fails this cast; null passes and is caught by the check
        // below.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        if (scope == null) {
            Intrinsics.checkNotNullParameter(scope, "$receiver");
            throw null;
        }
        // androidContext, used next, fails unless a Context was given to Koin at start-up, so that
        // failure can only surface after both null checks pass.
        if (parameters == null) {
            Intrinsics.checkNotNullParameter(parameters, "it");
            throw null;
        }
        // The first argument is androidContext(scope) and the second is the ReportRepository resolved
        // from the scope.
        return new FetchVendorFilesUseCase(ModuleExtKt.androidContext(scope), scope.get(Reflection.getOrCreateKotlinClass(ReportRepository.class), null, null));
    }
}
