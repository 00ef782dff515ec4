package app.usecase;

import app.base.AppDispatchers;
import app.base.UseCase;

import a.c.a.g;

import m.n.c;

import org.jetbrains.annotations.NotNull;

/**
 * Runs the lookup on the IO dispatcher instead of the caller's thread.
 */
public final class FetchByIdUseCase extends UseCase {

    public FetchByIdUseCase() { }

    @Override
    public Object execute(Object parameters, @NotNull final c continuation){
        // Parameters must be a Number; a null or other type throws before any work starts.
        final int id = ((Number) parameters).intValue();
        return g.a(AppDispatchers.INSTANCE.getIoDispatcher(),
                new FetchByIdBlock(id, null), continuation);
    }
}
