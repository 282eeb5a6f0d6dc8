package com.shoveliusview.library;

import android.webkit.JavascriptInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * The page object onFindSelector: a page's onFindSelector.call() runs each waiting callback once.
 */
public class FindSelectorInterface {
    public final List<Runnable> callbacks = new ArrayList<>();

    /**
     * JavaScript interface calls arrive on a browser thread, not the main thread.
     */
    @JavascriptInterface
    public void call() {
        // The list is copied first, so callbacks added while these run wait for the next call.
        List<Runnable> waiting = new ArrayList<>(callbacks);
        callbacks.removeAll(waiting);
        for (Runnable callback : waiting) {
            callback.run();
        }
    }
}
