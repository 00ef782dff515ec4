package app.location.listener;

/**
 * Interface to observe a property of type [T]
 */
public interface ValueSink<T> {

    /**
     * Receives each new value of the observed property.
     */
    void deliver(T value);
}
