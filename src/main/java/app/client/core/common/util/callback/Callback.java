package app.client.core.common.util.callback;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface Callback<T> {
    void call(T value);
}
