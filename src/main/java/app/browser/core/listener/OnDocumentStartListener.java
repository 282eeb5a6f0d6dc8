package app.browser.core.listener;

/**
 * Called from onPageStarted, before the URL change listeners.
 */
public interface OnDocumentStartListener {
    void onDocumentStart(String url);
}
