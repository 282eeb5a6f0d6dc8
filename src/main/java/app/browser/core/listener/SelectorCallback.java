package app.browser.core.listener;

/**
 * notifyFindSelector runs onFind on the main looper, not inline.
 */
public interface SelectorCallback {
    void onFind();
}
