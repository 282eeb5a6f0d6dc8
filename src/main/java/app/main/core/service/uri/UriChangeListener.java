package app.main.core.service.uri;

import app.browser.core.listener.OnUrlChangeListener;
import app.main.core.service.base.LoggableView;

/**
 * A loggable view that reports each URL change.
 */
public interface UriChangeListener extends LoggableView {
    void addOnUrlChangeListener(OnUrlChangeListener onUrlChangeListener);
}
