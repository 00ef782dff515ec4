/*
 * Koin definition function that returns a new SaveFileUseCase with no dependencies. The scope and
 * parameters are only checked for null and are never read.
 */
package app.di;

import app.usecase.file.SaveFileUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

// @formatter:off
public final class SaveFileUseCaseFactory extends Lambda implements Function2 {
    public static final SaveFileUseCaseFactory INSTANCE = new SaveFileUseCaseFactory();

    public SaveFileUseCaseFactory() {
        super(2);
    }

    @NotNull
    @Override
    public final Object invoke(Object receiver, Object argument) {
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Nothing is resolved from the scope, so building this use case does not depend on any
        // other definition being loaded.
        return new SaveFileUseCase();
    }
}
