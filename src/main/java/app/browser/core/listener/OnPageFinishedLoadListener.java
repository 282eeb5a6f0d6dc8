package app.browser.core.listener;

/**
 * Called in onPageFinished, after the OnPageFinishLoadListener ones.
 */
public interface OnPageFinishedLoadListener {
    void onPageFinishedLoad(String url);
}
