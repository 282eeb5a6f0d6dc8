package app.browser.core.listener;

/**
 * Called in onPageFinished, after both page-finished listener kinds have run.
 */
public interface OnDocumentReadyListener {
    void onDocumentReady(String url);
}
