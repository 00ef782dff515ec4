package app.location.listener;

/**
 * Observer to notify information about a consumed value.
 */
public interface ValueObserver<T> {

    /**
     * Tells the observer that the given value is consumed successfully.
     *
     * @param value         Value which was consumed
     */
    void accept(T value);

    /**
     * Tells the observer that there was an error in consuming the given value.
     *
     * @param value         Value which was not consumed
     */
    void reject(T value);
}
