package com.shoveliusview.library;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.browser.core.listener.OnDocumentReadyListener;
import app.browser.core.listener.OnDocumentStartListener;
import app.browser.core.listener.OnPageFinishLoadListener;
import app.browser.core.listener.OnPageFinishedLoadListener;
import app.browser.core.listener.OnUrlChangeListener;
import app.browser.core.listener.SelectorCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * A WebView with a progress bar over it. Page events go to the listeners in webViewListeners;
 * urlsHistory holds restored URLs that back walks after the WebView's own history.
 */
public class ShoveliusviewWV extends FrameLayout {
    public final WebView webView;
    public final ProgressBar progressBar;
    public final Stack<String> urlsHistory = new Stack<>();
    public final WebViewListeners webViewListeners = new WebViewListeners();
    public final FindSelectorInterface findSelectorInterface = new FindSelectorInterface();
    public Integer modificationDelay;
    public Boolean closeProgress;

    public ShoveliusviewWV(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        // JavaScript must be on for modifiers and the onFindSelector object to work.
        webView.getSettings().setJavaScriptEnabled(true);
        // Pages reach findSelectorInterface as window.onFindSelector.
        webView.addJavascriptInterface(findSelectorInterface, "onFindSelector");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Only modification mode shows the bar on start; progress mode shows it from
                // onProgressChanged.
                if (modificationDelay != null) {
                    progressBar.setVisibility(VISIBLE);
                }
                for (OnDocumentStartListener listener : webViewListeners.documentStartListeners) {
                    listener.onDocumentStart(url);
                }
                for (OnUrlChangeListener listener : webViewListeners.urlChangeListeners) {
                    listener.onUrlChange(url);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (modificationDelay != null) {
                    // Hides the bar delay ms after finish. For example, 500 keeps the page covered
                    // half a second while document ready listeners run.
                    postDelayed(() -> progressBar.setVisibility(GONE), modificationDelay);
                }
                // The list is copied, so a listener added during this loop waits for the next page
                // instead of breaking the loop.
                for (OnPageFinishLoadListener listener : new ArrayList<>(webViewListeners.pageFinishLoadListeners)) {
                    listener.onPageFinishLoad(url);
                }
                // Finished-load listeners run before document ready ones, so history work happens
                // before the modifiers run.
                for (OnPageFinishedLoadListener listener : webViewListeners.pageFinishedLoadListeners) {
                    listener.onPageFinishedLoad(url);
                }
                for (OnDocumentReadyListener listener : webViewListeners.documentReadyListeners) {
                    listener.onDocumentReady(url);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Acts only if progress mode was set. At 100 with closeProgress true the bar
                // hides; otherwise it stays visible.
                if (closeProgress != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress == 100 && closeProgress ? GONE : VISIBLE);
                }
            }
        });
        // The bar is made after the clients are set, which works because the clients touch it only
        // on page events, and those come later.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setVisibility(GONE);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the WebView, so it draws on top of it.
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void loadPage(String url) {
        webView.loadUrl(url);
    }

    public void addOnDocumentReady(OnDocumentReadyListener listener) {
        webViewListeners.documentReadyListeners.add(listener);
    }

    public String getTitle() {
        return webView.getTitle();
    }

    /**
     * The restored URLs, oldest first, then the WebView's back list up to the current page.
     */
    public String[] getUrlsFromHistory() {
        List<String> urls = new ArrayList<>(urlsHistory);
        WebBackForwardList list = webView.copyBackForwardList();
        // Goes up to and including the current index, so forward entries are left out.
        for (int i = 0; i <= list.getCurrentIndex(); i++) {
            urls.add(list.getItemAtIndex(i).getUrl());
        }
        return urls.toArray(new String[0]);
    }

    /**
     * Once a URL popped from urlsHistory has loaded, the WebView's own back list is cleared, so back
     * goes on through urlsHistory.
     */
    public void onHistoryUrlLoaded(String url, String loadedPage) {
        // Clears only when the popped URL is the one that loaded, not some other page.
        if (url.equals(loadedPage)) {
            webView.clearHistory();
        }
    }

    public void notifyFindSelector(SelectorCallback callback) {
        // Posts to the main looper, since JavaScript interface calls arrive off it.
        new Handler(Looper.getMainLooper()).post(callback::onFind);
    }

    public void evaluateScript(String script, ValueCallback<String> callback) {
        webView.evaluateJavascript(script, callback);
    }

    /**
     * Fits ValueCallback<String> where a script's result is not needed.
     */
    public static void ignoreResult(String result) {
    }

    /**
     * The bar covers each page from its start until delay ms after it finished.
     */
    public void setProgressForModification(Integer delay) {
        modificationDelay = delay;
        // In this mode the bar fills the view on white, covering the page while it loads.
        progressBar.setIndeterminate(true);
        progressBar.setBackgroundColor(Color.WHITE);
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The bar shows the load progress, and hides at 100 when closeProgress is true.
     */
    public void setProgressForWebSiteWithProgress(Boolean closeProgress) {
        // When null, progress mode stays off and onProgressChanged does nothing.
        this.closeProgress = closeProgress;
    }
}
