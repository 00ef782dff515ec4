package app.base;

import j.a.a.n_2;
import j.a.g1;
import j.a.k0;
import j.a.v;

/**
 * Holds one shared pair of dispatchers, so use cases can pick a thread pool without building their
 * own.
 */
public final class AppDispatchers
{
    public static final AppDispatchers INSTANCE = new AppDispatchers();

    public static final v mainDispatcher;
    public static final v ioDispatcher;

    public final v getMainDispatcher() {
        return mainDispatcher;
    }

    public final v getIoDispatcher() {
        return ioDispatcher;
    }
    static {
        // reading this first initialises the main dispatcher loader
        g1 loadedMainDispatcher = n_2.b;
        mainDispatcher = k0.b;
        ioDispatcher = k0.a;
    }
}
