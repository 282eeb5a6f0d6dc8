package app.browser.core.listener;

/**
 * Called first in onPageFinished, from a copy of the listener list.
 */
public interface OnPageFinishLoadListener {
    void onPageFinishLoad(String url);
}
