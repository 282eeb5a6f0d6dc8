package app.browser.core.listener;

/**
 * Called from onPageStarted with the URL of each starting page.
 */
public interface OnUrlChangeListener {
    void onUrlChange(String url);
}
