package app.location.listener;

/**
 * A Consumer which passes an index with the object to know its position.
 */
public interface IndexedConsumer<T> {

    /**
     * Performs this operation on the given argument and respective position.
     *
     * @param value         Value to be consumed
     * @param position      Index of the given value
     */
    void accept(T value, int position);
}
