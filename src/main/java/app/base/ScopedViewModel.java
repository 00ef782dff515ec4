/*
 * Creates, at construction, a coroutine scope that runs on the main dispatcher under one
 * supervisor job, and cancels that job in onCleared. Subclasses launch their work through scope or
 * getScope.
 */
package app.base;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;

/**
 * Base view model holding a coroutine scope
 * Keeps a scope running until the model is cleared
 */
public class ScopedViewModel extends ViewModel{

    /**
     * Because this is a supervisor job, one failing child coroutine does not cancel its siblings
     * or the scope.
     */
    public final CompletableJob job = SupervisorKt.SupervisorJob(null);
    public final CoroutineScope scope;

    public ScopedViewModel(){
        CoroutineContext context = Dispatchers.getMain().plus(job);
        scope = CoroutineScopeKt.CoroutineScope(context);
    }

    @Override
    public void onCleared() {
        // A null cause is a plain cancellation, which cancels every child coroutine still running
        // in scope.
        job.cancel((CancellationException) null);
    }

    public final CoroutineScope getScope() {
        return scope;
    }
}
