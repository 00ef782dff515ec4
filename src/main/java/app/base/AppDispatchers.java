/*
 * Provides the app's main and IO coroutine dispatchers as static constants, read once from
 * Dispatchers when the class initializes. Each getter on INSTANCE and each short alias returns one
 * of those same two objects.
 */
package app.base;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class AppDispatchers
{
    public static final AppDispatchers INSTANCE = new AppDispatchers();

    public static final CoroutineDispatcher mainDispatcher;
    public static final CoroutineDispatcher ioDispatcher;
    /**
     * Short names for the same two dispatchers.
     */
    public static final CoroutineDispatcher main;
    public static final CoroutineDispatcher io;

    public final CoroutineDispatcher getMainDispatcher() {
        return mainDispatcher;
    }

    public final CoroutineDispatcher getIoDispatcher() {
        return ioDispatcher;
    }
    static {
        mainDispatcher = Dispatchers.getMain();
        ioDispatcher = Dispatchers.getIO();
        // The aliases are assigned after the long-named fields in the same static block, so they
        // copy values that are already set.
        main = mainDispatcher;
        io = ioDispatcher;
    }
}
