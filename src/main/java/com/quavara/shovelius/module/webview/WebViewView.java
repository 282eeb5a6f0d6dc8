/*
 * Declares what WebViewPresenter and the services it uses need from the screen hosting the page:
 * accepting create, lifecycle and back listeners, loading URLs, managing a back history made of
 * the WebView's own list plus restored URLs, switching keyboard behaviour, supplying launch data,
 * and exposing page events, titles, scripts and selector waits. It extends the title, logging,
 * URI-change and history listener interfaces, redeclaring several of their methods with @Override.
 * WebViewActivity implements it in this module.
 */
package com.quavara.shovelius.module.webview;

import com.quavara.shovelius.data.config.Config;
import com.quavara.shovelius.data.config.progressBarConfig.ProgressBarConfig;
import com.quavara.shovelius.data.installInfo.InstallInfo;
import com.quavara.shovelius.module.webview.listener.OnButtonBackListener;

import app.browser.core.listener.OnDocumentReadyListener;
import app.browser.core.listener.OnDocumentStartListener;
import app.browser.core.listener.OnPageFinishLoadListener;
import app.browser.core.listener.OnPageFinishedLoadListener;
import app.browser.core.listener.OnUrlChangeListener;
import app.browser.core.listener.SelectorCallback;
import app.main.core.service.base.LoggableView;
import app.main.core.service.history.HistoryListener;
import app.main.core.service.title.TitleListener;
import app.main.core.service.uri.UriChangeListener;
import core.callback.Callback;
import app.main.core.view.listener.create.OnCreateViewListener;
import app.main.core.view.listener.lifecycle.OnDestroyViewListener;
import app.main.core.view.listener.lifecycle.OnPauseViewListener;
import app.main.core.view.listener.lifecycle.OnResumeViewListener;

public interface WebViewView extends
        TitleListener,
        LoggableView,
        UriChangeListener,
        HistoryListener {
    void setProgressBarConfig(ProgressBarConfig progressBarConfig);

    @Override
    void setOnCreateViewListener(OnCreateViewListener onCreateViewListener);

    void setOnButtonBackListener(OnButtonBackListener onButtonBackListener);

    @Override
    void setOnDestroyViewListener(OnDestroyViewListener onDestroyViewListener);

    @Override
    void setOnResumeViewListener(OnResumeViewListener onResumeViewListener);

    @Override
    void setOnPauseViewListener(OnPauseViewListener onPauseViewListener);

    void closeApplication();

    /**
     * WebViewActivity pushes restored URLs in array order, so the last entry is the first one
     * goBack returns to.
     */
    void addUrlsToHistory(String[] urls);

    /**
     * WebViewActivity posts the load to the UI thread, so it can be called from a background
     * callback.
     */
    void loadUrl(String url);

    void addOnDocumentReady(OnDocumentReadyListener onDocumentReadyListener);

    void addOnDocumentStartListener(OnDocumentStartListener onDocumentStartListener);

    /**
     * In WebViewActivity this is true while either the WebView's own history or the restored URLs
     * are non-empty; otherwise the presenter's back handler closes the application.
     */
    boolean canGoBack();

    void goBack();

    void setKeyboardResizeContent();

    void setKeyboardNotResizeContent();

    Config getConfig();

    String getMessagingToken();

    String getAdvertisingId();

    InstallInfo getInstallInfo();

    void clickOnWebView();

    @Override
    String getTitleFromPage();

    @Override
    void addOnPageFinishLoadListener(OnPageFinishLoadListener onPageFinishLoadListener);

    @Override
    void addOnPageFinishedLoadListener(OnPageFinishedLoadListener onPageFinishedLoadListener);

    @Override
    void addOnUrlChangeListener(OnUrlChangeListener onUrlChangeListener);

    void evaluateJavascript(String script, Callback<String> callback);

    @Override
    String[] getLastUrls();

    @Override
    String getLogName();

    @Override
    void clearHistory();

    /**
     * The callback fires once the page contains an element matching css, which WebViewActivity
     * detects by polling inside the page.
     */
    void addOnFindSelector(String css, SelectorCallback callback);
}
