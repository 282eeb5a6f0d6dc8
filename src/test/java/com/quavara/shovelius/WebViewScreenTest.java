package com.quavara.shovelius;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.quavara.shovelius.module.webview.WebViewActivity;
import com.shoveliusview.library.FindSelectorInterface;

import app.storage.SharedPreferencesStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebViewScreenTest {
    static final String START = "startUrl:{defaultUrl:'https://a.test/start'}";
    final SharedPreferencesStore store = new SharedPreferencesStore(RuntimeEnvironment.getApplication());

    @Test
    public void finishedPagesAreCachedAndTheNextStartRestoresThemAndATriggerClearsThem() {
        // cache:true stores the URLs of finished pages under WEB_VIEW_LAST_URLS. A page matching
        // '/logout' clears them.
        String config = "{" + START + ",historyConfig:{cache:true,clearHistoryTriggers:['/logout']}}";
        WebViewActivity first = Screen.start(config);
        Screen.page(first, "https://a.test/start");
        Screen.page(first, "https://a.test/two");
        assertArrayEquals(new String[]{"https://a.test/start", "https://a.test/two"}, store.get("WEB_VIEW_LAST_URLS", String[].class));

        // The next start loads the newest cached URL and keeps the earlier ones in urlsHistory for
        // going back.
        WebViewActivity second = Screen.start(config);
        assertEquals("https://a.test/two", Screen.loaded(second));
        assertEquals(List.of("https://a.test/start"), second.easyWebView.urlsHistory);

        Screen.page(second, "https://a.test/two");
        Screen.page(second, "https://a.test/logout");
        // After the trigger, both urlsHistory and the WebView's own history are empty, so back has
        // nowhere to go.
        assertTrue(second.easyWebView.urlsHistory.isEmpty());
        assertFalse(second.canGoBack());
    }

    @Test
    public void backWalksTheWebViewHistoryThenTheRestoredUrlsThenCloses() {
        // The start loads /3, and /1 and /2 become the restored history.
        store.put("WEB_VIEW_LAST_URLS", new String[]{"https://a.test/1", "https://a.test/2", "https://a.test/3"});
        WebViewActivity activity = Screen.start("{" + START + ",historyConfig:{cache:true}}");
        Screen.page(activity, "https://a.test/3");
        Screen.page(activity, "https://a.test/4");

        // Back first steps within the WebView's history, from /4 to /3. Once that is exhausted it
        // loads from urlsHistory, newest first. Each load is reported with Screen.page before the
        // next back. After /1 the next back finishes the activity.
        activity.onBackPressed();
        assertEquals("https://a.test/3", activity.easyWebView.webView.getUrl());
        activity.onBackPressed();
        assertEquals("https://a.test/2", Screen.loaded(activity));
        Screen.page(activity, "https://a.test/2");
        activity.onBackPressed();
        assertEquals("https://a.test/1", Screen.loaded(activity));
        Screen.page(activity, "https://a.test/1");
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void progressBarCoversModifiedPagesAndFollowsLoadProgress() {
        // forModification shows the bar over a finished page and hides it after the delay, here
        // 300 ms.
        WebViewActivity modified = Screen.start("{" + START + ",progressBarConfig:{forModification:{delay:300}}}");
        Screen.page(modified, "https://a.test/start");
        assertEquals(View.VISIBLE, modified.easyWebView.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, modified.easyWebView.progressBar.getVisibility());

        // forWebSiteWithProgress mirrors the reported progress. With closeProgress, reaching 100
        // hides the bar.
        WebViewActivity progress = Screen.start("{" + START + ",progressBarConfig:{forWebSiteWithProgress:{closeProgress:true}}}");
        WebView webView = progress.easyWebView.webView;
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progress.easyWebView.progressBar.getVisibility());
        assertEquals(40, progress.easyWebView.progressBar.getProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.easyWebView.progressBar.getVisibility());
    }

    @Test
    public void keyboardModeSetsTheSoftInputMode() {
        WebViewActivity resize = Screen.start("{" + START + ",keyboardConfig:{defaultKeyboard:'keyboardResizeContent'}}");
        // The mask isolates the adjust bits from other soft-input flags in the same field.
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
                resize.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
        WebViewActivity noResize = Screen.start("{" + START + ",keyboardConfig:{defaultKeyboard:'keyboardNotResizeContent'}}");
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
                noResize.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST);
    }

    @Test
    public void foundSelectorIsFocusedAndTheViewTapped() {
        // On '/login' the injected script checks that '#email' exists before reporting back
        // through onFindSelector.
        WebViewActivity activity = Screen.start("{" + START + ",focuses:[{address:'/login',selector:'#email'}]}");
        List<Integer> touches = new ArrayList<>();
        activity.easyWebView.setOnTouchListener((view, event) -> touches.add(event.getAction()));
        WebView webView = activity.easyWebView.webView;
        Screen.page(activity, "https://a.test/login");
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("if ($('#email').length > 0)"));

        ((FindSelectorInterface) shadowOf(webView).getJavascriptInterface("onFindSelector")).call();
        Screen.idle();
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("$('#email').focus();"));
        assertTrue(touches.isEmpty());
        // After 100 ms the tap arrives as ACTION_DOWN (0) followed by ACTION_UP (1).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(List.of(0, 1), touches);
    }

    @Test
    public void urlChangesAndPageTitlesAreLoggedWithTheViewName() {
        WebViewActivity activity = Screen.start("{" + START + "}");
        Screen.page(activity, "https://a.test/start");
        List<String> messages = new ArrayList<>();
        // Messages are logged under the tag "LoggingService" and prefixed with the view name
        // "WebViewView". Here the logged title equals the page URL.
        ShadowLog.getLogsForTag("LoggingService").forEach(item -> messages.add(item.msg));
        assertTrue(messages.contains("WebViewView url: https://a.test/start"));
        assertTrue(messages.contains("WebViewView title: https://a.test/start"));
    }
}
