package app.main;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to androidx's Function: apply hands its input to the callback.
 */
public final class CallbackHolder implements Function {
    public final Function1 callback;

    public CallbackHolder(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public Object apply(Object input) {
        return callback.invoke(input);
    }
}
