package app.main.core.service.title;

import app.browser.core.listener.OnPageFinishLoadListener;
import app.main.core.service.base.LoggableView;

/**
 * A view that reports its page title and its finished loads.
 */
public interface TitleListener extends LoggableView {
    String getTitleFromPage();

    void addOnPageFinishLoadListener(OnPageFinishLoadListener onPageFinishLoadListener);
}
