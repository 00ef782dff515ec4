/*
 * Reads an integer id from the untyped parameters and runs a LoadFragmentById lookup for it on the
 * IO dispatcher. The caller stays suspended until that lookup returns.
 */
package app.usecase;

import app.base.AppDispatchers;
import app.base.UseCase;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;

import org.jetbrains.annotations.NotNull;

public final class FetchByIdUseCase extends UseCase {

    public FetchByIdUseCase() { }

    @Override
    public Object execute(Object parameters, @NotNull final Continuation continuation){
        // The cast fails unless parameters is a non-null Number, and a Long or Double is narrowed
        // by intValue.
        final int id = ((Number) parameters).intValue();
        return BuildersKt.withContext(AppDispatchers.INSTANCE.getIoDispatcher(),
                (scope, block) -> new LoadFragmentById().execute(id, block), continuation);
    }
}
