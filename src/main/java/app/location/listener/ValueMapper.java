/*
 * Declares no methods; only its two type parameters define it.
 */
package app.location.listener;

public interface ValueMapper<T, V> {
}
