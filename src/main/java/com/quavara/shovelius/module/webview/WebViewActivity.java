/*
 * Hosts the app's web content in an Android activity that acts as the view half of a presenter
 * pair. onCreate obtains a WebViewComponent from the application, injects fields, then hands
 * control to the registered OnCreateViewListener. The layout and its ShoveliusviewWV are inflated
 * lazily by setContent the first time a view-facing method needs them, so those calls may arrive
 * in any order after onCreate. Lifecycle and back-button events go to listeners set through the
 * setters, while page events, history and script calls are routed to the ShoveliusviewWV and its
 * inner WebView; launch data is read from intent extras.
 */
package com.quavara.shovelius.module.webview;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.WindowManager;

import b.b.k.i_2;

import com.quavara.shovelius.data.config.Config;
import com.quavara.shovelius.data.config.progressBarConfig.ProgressBarConfig;
import com.quavara.shovelius.data.installInfo.InstallInfo;
import com.quavara.shovelius.module.webview.listener.OnButtonBackListener;
import com.shoveliusview.library.ShoveliusviewWV;

import app.browser.core.listener.OnDocumentReadyListener;
import app.browser.core.listener.OnDocumentStartListener;
import app.browser.core.listener.OnPageFinishLoadListener;
import app.browser.core.listener.OnPageFinishedLoadListener;
import app.browser.core.listener.OnUrlChangeListener;
import app.browser.core.listener.SelectorCallback;
import app.main.core.LayoutIds;
import app.main.core.ResourceIds;
import app.main.core.di.application.provider.ComponentProvider;
import app.main.core.di.webview.WebViewComponent;
import app.main.core.service.logging.LoggingService;
import core.callback.Callback;
import app.main.core.view.listener.create.OnCreateViewListener;
import app.main.core.view.listener.lifecycle.OnDestroyViewListener;
import app.main.core.view.listener.lifecycle.OnPauseViewListener;
import app.main.core.view.listener.lifecycle.OnResumeViewListener;
import d.e.e.j_2;

public class WebViewActivity extends i_2 implements WebViewView {

    public WebViewPresenter webViewPresenter;
    public OnCreateViewListener onCreateViewListener;
    public OnPauseViewListener onPauseViewListener;
    public OnResumeViewListener onResumeViewListener;
    public OnDestroyViewListener onDestroyViewListener;
    public OnButtonBackListener onButtonBackListener;
    public LoggingService loggingService;
    /**
     * Null until setContent runs; most methods below check it and inflate the layout on first use,
     * so the view exists whichever of them is called first.
     */
    public ShoveliusviewWV easyWebView;

    /**
     * Sets the activity layout and caches the web view found in it. Calling it again would reset
     * the content view and replace the cached reference, which is why every caller invokes it only
     * when easyWebView is still null.
     */
    private void setContent() {
        setContentView(LayoutIds.activity_main);
        this.easyWebView = findViewById(ResourceIds.easyWebView);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application object must implement ComponentProvider, otherwise this cast throws
        // ClassCastException.
        final WebViewComponent webViewComponent = ((ComponentProvider) this.getApplication()).provideWebViewComponent();
        webViewComponent.inject(this);
        // Runs after injection and uses onCreateViewListener without a null check, so the listener
        // has to have been set during inject. The layout is not set here; it appears only when the
        // listener first touches the view.
        onCreateViewListener.OnCreateView();
    }

    @Override
    public void setProgressBarConfig(ProgressBarConfig progressBarConfig) {
        if (easyWebView == null) {
            setContent();
        }
        // Only one progress mode is applied and forModification takes precedence; when both parts
        // are null the web view keeps its current progress setting.
        if (progressBarConfig.forModification != null) {
            easyWebView.setProgressForModification(progressBarConfig.forModification.delay);
        } else if (progressBarConfig.forWebSiteWithProgress != null) {
            easyWebView.setProgressForWebSiteWithProgress(progressBarConfig.forWebSiteWithProgress.closeProgress);
        }
    }

    @Override
    public void onBackPressed() {
        if (onButtonBackListener != null) {
            onButtonBackListener.onClick();
        }
    }

    @Override
    public void onResume() {
        // Each lifecycle callback calls super first and then notifies its listener only if one has
        // been set, since the setters may not have run yet.
        super.onResume();
        if (this.onResumeViewListener != null) {
            onResumeViewListener.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.onPauseViewListener != null) {
            onPauseViewListener.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.onDestroyViewListener != null) {
            onDestroyViewListener.onDestroy();
        }
    }

    @Override
    public void setOnPauseViewListener(OnPauseViewListener onPauseViewListener) {
        this.onPauseViewListener = onPauseViewListener;
    }

    @Override
    public void setOnResumeViewListener(OnResumeViewListener onResumeViewListener) {
        this.onResumeViewListener = onResumeViewListener;
    }

    @Override
    public void setOnDestroyViewListener(OnDestroyViewListener onDestroyViewListener) {
        this.onDestroyViewListener = onDestroyViewListener;
    }

    @Override
    public void setOnButtonBackListener(OnButtonBackListener onButtonBackListener) {
        this.onButtonBackListener = onButtonBackListener;
    }

    @Override
    public void setOnCreateViewListener(OnCreateViewListener onCreateViewListener) {
        this.onCreateViewListener = onCreateViewListener;
    }

    @Override
    public void closeApplication() {
        // Ends this activity through finish; the presenter's back handler calls it once no history
        // is left.
        finish();
    }

    @Override
    public void addUrlsToHistory(String[] urls) {
        // Pushes in array order, so the last element ends up on top of urlsHistory and is the
        // first one goBack pops; for ["a", "b"], the first fallback load is "b".
        for (String url : urls) {
            this.easyWebView.urlsHistory.push(url);
        }
    }

    @Override
    public void loadUrl(String url) {
        // Posted to the UI thread because this can be reached from the modifier check's
        // asynchronous callback; the lazy inflation sits inside the runnable for the same reason.
        runOnUiThread(() -> {
            if (this.easyWebView == null) {
                setContent();
            }
            this.easyWebView.loadPage(url);
        });
    }

    @Override
    public void addOnDocumentReady(OnDocumentReadyListener onDocumentReadyListener) {
        if (easyWebView == null) {
            setContent();
        }
        easyWebView.addOnDocumentReady(onDocumentReadyListener);
    }

    @Override
    public void addOnDocumentStartListener(OnDocumentStartListener onDocumentStartListener) {
        if (easyWebView == null) {
            setContent();
        }
        easyWebView.webViewListeners.documentStartListeners.add(onDocumentStartListener);
    }

    @Override
    public boolean canGoBack() {
        if (this.easyWebView == null) {
            setContent();
        }
        // True when either the WebView's own back list or the restored urlsHistory has entries;
        // for example, an empty WebView history with two restored URLs still returns true.
        return this.easyWebView.webView.canGoBack() || this.easyWebView.urlsHistory.size() > 0;
    }

    @Override
    public void goBack() {
        if (this.easyWebView == null) {
            setContent();
        }
        if (this.easyWebView.webView.canGoBack()) {
            this.easyWebView.webView.goBack();
        } else if (this.easyWebView.urlsHistory.size() > 0) {
            // Falls back to the restored URL history once the WebView has no own history left
            String url = this.easyWebView.urlsHistory.pop();
            this.easyWebView.webView.loadUrl(url);
            // The listener is added right after the load starts, so onHistoryUrlLoaded receives
            // the URL that was just popped; it removes itself after that one page.
            this.easyWebView.webViewListeners.pageFinishLoadListeners.add(new OnPageFinishLoadListener() {
                @Override
                public void onPageFinishLoad(String loadedPage) {
                    easyWebView.webViewListeners.pageFinishLoadListeners.remove(this);
                    easyWebView.onHistoryUrlLoaded(url, loadedPage);
                }
            });
        }
    }

    @Override
    public void setKeyboardResizeContent() {
        // SOFT_INPUT_ADJUST_RESIZE lets the window shrink when the keyboard opens, whereas the
        // method below uses ADJUST_NOTHING to leave the layout untouched.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void setKeyboardNotResizeContent() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    public Config getConfig() {
        // The config arrives as a string extra named config and is handed with Config.class to a
        // new j_2; getStringExtra returns null when the extra is absent.
        String configJson = getIntent().getStringExtra("config");
        return new j_2().b(configJson, Config.class);
    }

    @Override
    public String getMessagingToken() {
        // Returns null when the launching intent has no messagingToken extra; the same holds for
        // advertisingId below.
        return getIntent().getStringExtra("messagingToken");
    }

    @Override
    public String getAdvertisingId() {
        return getIntent().getStringExtra("advertisingId");
    }

    @Override
    public InstallInfo getInstallInfo() {
        String json = getIntent().getStringExtra("installInfo");
        return new j_2().b(json, InstallInfo.class);
    }

    @Override
    public void clickOnWebView() {
        if (easyWebView == null) {
            setContent();
        }
        // Both events share one timestamp and the coordinates (0, 0) relative to easyWebView, so a
        // down immediately followed by an up is delivered as a tap at the view's top-left corner.
        long now = SystemClock.uptimeMillis();
        easyWebView.dispatchTouchEvent(MotionEvent.obtain(
                now, now, MotionEvent.ACTION_DOWN, /* x= */ 0, /* y= */ 0, /* metaState= */ 0));

        easyWebView.dispatchTouchEvent(MotionEvent.obtain(
                now, now, MotionEvent.ACTION_UP, /* x= */ 0, /* y= */ 0, /* metaState= */ 0));
    }

    @Override
    public String getTitleFromPage() {
        if (easyWebView == null) {
            setContent();
        }
        return easyWebView.getTitle();
    }

    @Override
    public void addOnPageFinishLoadListener(OnPageFinishLoadListener onPageFinishLoadListener) {
        if (easyWebView == null) {
            setContent();
        }
        easyWebView.webViewListeners.pageFinishLoadListeners.add(onPageFinishLoadListener);
    }

    @Override
    public void addOnPageFinishedLoadListener(OnPageFinishedLoadListener onPageFinishedLoadListener) {
        if (easyWebView == null) {
            setContent();
        }
        easyWebView.webViewListeners.pageFinishedLoadListeners.add(onPageFinishedLoadListener);
    }

    @Override
    public void addOnUrlChangeListener(OnUrlChangeListener onUrlChangeListener) {
        if (easyWebView == null) {
            setContent();
        }
        easyWebView.webViewListeners.urlChangeListeners.add(onUrlChangeListener);
    }

    @Override
    public void evaluateJavascript(String script, Callback<String> callback) {
        if (easyWebView == null) {
            setContent();
        }
        // The method reference adapts core Callback to the ValueCallback expected by
        // WebView.evaluateJavascript, whose result arrives later on the UI thread.
        easyWebView.webView.evaluateJavascript(script, callback::onResult);
    }

    @Override
    public String[] getLastUrls() {
        // Unlike most methods here it reads easyWebView without inflating the layout first, so it
        // relies on the view already existing.
        return easyWebView.getUrlsFromHistory();
    }

    @Override
    public void clearHistory() {
        if (easyWebView == null) {
            setContent();
        }
        // Both the restored URLs and the WebView's back list are cleared, so the back handler will
        // close the activity on the next press unless new navigation happens first.
        easyWebView.urlsHistory.clear();
        easyWebView.webView.clearHistory();
    }

    @Override
    public String getLogName() {
        // Fixed name that identifies this view in logging.
        return "WebViewView";
    }

    @Override
    public void addOnFindSelector(String css, SelectorCallback callback) {
        if (easyWebView == null) {
            setContent();
        }
        // The callback is registered before the polling script is injected, so it is already in
        // place when the page calls onFindSelector; each call adds another entry. The script
        // checks every 100 ms with $(...), so it depends on the page defining $, and the css text
        // is pasted inside single quotes.
        easyWebView.findSelectorInterface.callbacks.add(() -> easyWebView.notifyFindSelector(callback));
        // Polls the page until the selector matches, then calls back into the registered callbacks
        easyWebView.evaluateScript("(function() {\n\tvar idIntervalOnFindSelector = setInterval(\n\t\tfunction(){ \n\t\t\tif ($('"
                + css
                + "').length > 0) {\n\t\t\t\tclearInterval(idIntervalOnFindSelector);\n\t\t\t\tidIntervalOnFindSelector = null;\n\t\t\t\tonFindSelector.call();\n\t\t\t}\n\t\t}, 100);\n\treturn '';\n})();\n",
                ShoveliusviewWV::ignoreResult);
    }
}
