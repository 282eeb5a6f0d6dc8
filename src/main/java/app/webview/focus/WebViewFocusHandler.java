package app.webview.focus;

import android.os.Handler;

import com.quavara.shovelius.data.config.focus.Focus;
import com.quavara.shovelius.module.webview.WebViewView;

import app.main.core.service.logging.LoggingService;

/**
 * On each document start, arranges for matching pages to focus the configured selector after the
 * first body click.
 */
public class WebViewFocusHandler implements FocusHandler {
    public final WebViewView webView;

    public WebViewFocusHandler(LoggingService log, WebViewView webView) {
        this.webView = webView;
    }

    /**
     * The no-argument Handler binds to the calling thread's looper, so this must be called from a
     * thread that has one.
     */
    public static void runDelayed(Runnable r, int delayMillis) {
        Handler handler = new Handler();
        handler.postDelayed(r, delayMillis);
    }

    @Override
    public void applyFocuses(final Focus[] focuses) {
        webView.addOnDocumentStartListener(
                (String url) -> {
                    for (Focus focus : focuses) {
                        // Matching is by substring, so every focus whose address occurs in the url
                        // applies.
                        if (url.contains(focus.address)) {
                            webView.addOnFindSelector(
                                    focus.selector,
                                    () -> {
                                        // The selector is placed inside single quotes, so it must
                                        // not contain one.
                                        webView.evaluateJavascript(
                                                "(function() {\n" +
                                                        "\t$('body').bind('click',function(){\n" +
                                                        "\t\t$('" + focus.selector + "').focus();\n" +
                                                        "\t\t$(this).unbind('click', arguments.callee);\n" +
                                                        "\t});\n" +
                                                        "})();",
                                                NoOpCallback.instance
                                        );
                                        // Clicks the view 100 ms later, which can trigger the
                                        // one-shot body handler bound above.
                                        runDelayed(webView::clickOnWebView, 100);
                                    }
                            );
                        }
                    }
                }
        );
    }
}
