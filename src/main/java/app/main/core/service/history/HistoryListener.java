package app.main.core.service.history;

import app.browser.core.listener.OnPageFinishedLoadListener;

/**
 * Gives the page URL list, clears it, and reports finished pages.
 */
public interface HistoryListener {
    String[] getLastUrls();

    void clearHistory();

    void addOnPageFinishedLoadListener(OnPageFinishedLoadListener onPageFinishedLoadListener);
}
