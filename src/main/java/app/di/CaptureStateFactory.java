package app.di;

import app.capture.CaptureState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

// @formatter:off
public final class CaptureStateFactory extends Lambda implements Function2 {
    /**
     * Supplies a fresh CaptureState with no dependencies.
     */
    public static final CaptureStateFactory INSTANCE = new CaptureStateFactory();

    public CaptureStateFactory() {
        super(2);
    }

    @NotNull
    @Override
    public final Object invoke(Object receiver, Object argument) {
        // Neither argument is used beyond the null checks.
        Scope scope = (Scope) receiver;
        DefinitionParameters parameters = (DefinitionParameters) argument;
        Intrinsics.checkParameterIsNotNull(scope, "$receiver");
        Intrinsics.checkParameterIsNotNull(parameters, "it");
        // Each call builds a new object; sharing depends on the definition kind it is registered
        // with.
        return new CaptureState();
    }
}
