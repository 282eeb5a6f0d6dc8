package com.quavara.shovelius;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import com.quavara.shovelius.module.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ModifiersTest {
    /**
     * '{canModify}' puts "true" or "false" into the start URL. count:2 lets two launches modify
     * pages, and the third gets "false".
     */
    static final String CONFIG = "{startUrl:{defaultUrl:'https://a.test/',parameters:[{key:'mod',value:'{canModify}'}]},"
            + "modifiersLimit:{count:2},modifiers:[{address:'/shop',script:'paint()'}]}";

    /**
     * Gives null when no script has been evaluated on the view.
     */
    static String lastScriptAfterPage(WebViewActivity activity, String url) {
        Screen.page(activity, url);
        return shadowOf(activity.easyWebView.webView).getLastEvaluatedJavascript();
    }

    @Test
    public void allowedLaunchModifiesMatchingPagesOnly() {
        WebViewActivity activity = Screen.start(CONFIG);
        assertEquals("true", Uri.parse(Screen.loaded(activity)).getQueryParameter("mod"));
        assertNull(lastScriptAfterPage(activity, "https://a.test/home"));
        // The '/shop' address still matches when the URL has a query string.
        assertEquals("paint()", lastScriptAfterPage(activity, "https://a.test/shop?x=1"));
    }

    @Test
    public void launchesPastTheLimitDoNotModify() {
        // These two launches use up the limit of 2.
        Screen.start(CONFIG);
        Screen.start(CONFIG);
        WebViewActivity third = Screen.start(CONFIG);
        assertEquals("false", Uri.parse(Screen.loaded(third)).getQueryParameter("mod"));
        assertNull(lastScriptAfterPage(third, "https://a.test/shop"));
    }

    @Test
    public void failedLimitCheckStillShowsThePageUnmodified() {
        ((ShoveliusApplication) RuntimeEnvironment.getApplication()).provideWebViewComponent().store.put("MODIFIERS_LIMIT_COUNT", "many");
        WebViewActivity activity = Screen.start(CONFIG);
        assertEquals("false", Uri.parse(Screen.loaded(activity)).getQueryParameter("mod"));
        assertNull(lastScriptAfterPage(activity, "https://a.test/shop"));
    }
}
