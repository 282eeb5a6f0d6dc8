package com.quavara.shovelius;

import com.quavara.shovelius.module.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example: does the loading screen's part (not in this code) under Robolectric, starting
 * WebViewActivity with the config and install-info extras, reports the start page as started and
 * finished as the browser engine would, and prints the URL the screen loaded. Paths and extras can
 * be changed with -Dconfig, -DinstallInfo, -DmessagingToken and -DadvertisingId.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        // Each system property overrides its stub path or extra; unset ones fall back to the
        // defaults given here.
        WebViewActivity activity = Screen.start(Screen.intent(
                        Screen.read(System.getProperty("config", "stubs/config.json")),
                        Screen.read(System.getProperty("installInfo", "stubs/installInfo.json")))
                .putExtra("messagingToken", System.getProperty("messagingToken", "example-token"))
                .putExtra("advertisingId", System.getProperty("advertisingId", "example-advertising-id")));
        // Reports the URL the screen is loading as started and then finished, so listeners waiting
        // on page events run once before the URL is printed.
        Screen.page(activity, Screen.loaded(activity));
        System.out.println("Start URL: " + Screen.loaded(activity));
    }
}
