package com.quavara.shovelius;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quavara.shovelius.module.webview.WebViewActivity;

import d.e.d.o.g_2;
import d.e.d.o.i_2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Starts the screen as the loading screen would, and plays the browser engine's part. */
public final class Screen {
    /**
     * The path is resolved against the working directory, and the bytes are read as UTF-8.
     */
    public static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    /**
     * The token and advertising id are fixed so tests can expect "token-1" and "ad-1" in the start
     * URL.
     */
    public static Intent intent(String config, String installInfo) {
        return new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("config", config)
                .putExtra("installInfo", installInfo)
                .putExtra("messagingToken", "token-1")
                .putExtra("advertisingId", "ad-1");
    }

    public static WebViewActivity start(Intent intent) {
        // setup() runs create, start and resume. Idling afterwards runs the work posted to the
        // main looper, so the start URL is loaded before this returns.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    public static WebViewActivity start(String config) {
        // The default install info is an organic install with empty info.
        return start(intent(config, "{status:'organic',method:'install',info:{}}"));
    }

    public static String loaded(WebViewActivity activity) {
        return shadowOf(activity.easyWebView.webView).getLastLoadedUrl();
    }

    /** Enters the page in the back list and reports it started and finished, as the browser engine would. */
    public static void page(WebViewActivity activity, String url) {
        WebView webView = activity.easyWebView.webView;
        // The page is pushed to history first, so getUrl and canGoBack already see it when the
        // callbacks run.
        shadowOf(webView).pushEntryToHistory(url);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Started always comes before finished, matching the engine's order, so listeners on
        // either event fire.
        client.onPageStarted(webView, url, null);
        client.onPageFinished(webView, url);
        // Runs whatever the page callbacks posted to the main looper.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The database stand-in's nodes under table whose key starts with the user's id. */
    public static List<g_2> records(String table, String userId) {
        List<g_2> records = new ArrayList<>();
        for (g_2 node : i_2.a().b().a(table).children.values()) {
            // The trailing ':' keeps user "u1" from matching records of "u10".
            if (node.path.startsWith("/" + table + "/" + userId + ":")) {
                records.add(node);
            }
        }
        return records;
    }
}
