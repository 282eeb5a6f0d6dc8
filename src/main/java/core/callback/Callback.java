package core.callback;

/**
 * Single-method interface, so a lambda or a method reference such as list::add can serve as the
 * callback.
 */
public interface Callback<T> {
    void onResult(T value);
}
