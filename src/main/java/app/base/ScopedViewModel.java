package app.base;

import j.a.a.g;
import j.a.b1;
import j.a.d1;
import j.a.k0;
import j.a.m1;
import j.a.n_2;
import j.a.y0;
import j.a.z;

import l.n.v;

import m.n.e;

/**
 * Base view model holding a coroutine scope
 * Keeps a scope running until the model is cleared
 */
public class ScopedViewModel extends v{

    /**
     * Parent job for every coroutine started in this model; cancelling it stops the whole scope.
     */
    public final n_2 job = new m1(null);
    public final z scope;

    public ScopedViewModel(){
        e context = k0.a().plus(job);
        // add a job when the context has none
        scope = new g(context.get(y0.d) == null ? context.plus(new b1(null)) : context);
    }

    /**
     * Runs when the model is cleared and cancels the job only if it has not already finished.
     */
    @Override
    public void b() {
        d1 activeJob = (d1) job;
        if (activeJob.b((Object) null)) {
            activeJob.g();
        }
    }

    public final z getScope() {
        return scope;
    }
}
