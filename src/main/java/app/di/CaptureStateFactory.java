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
    public final Object invoke(Object receiver, Object parameters) {
        // Neither argument is used beyond the null checks.
        Scope $receiver = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) parameters;
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Each call builds a new object; sharing depends on the definition kind it is registered
        // with.
        return new CaptureState();
    }
}
