package com.shoveliusview.library;

import app.browser.core.listener.OnDocumentReadyListener;
import app.browser.core.listener.OnDocumentStartListener;
import app.browser.core.listener.OnPageFinishLoadListener;
import app.browser.core.listener.OnPageFinishedLoadListener;
import app.browser.core.listener.OnUrlChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One list per kind of page event. The fields are final, but the lists are plain ArrayLists handed
 * out by reference, so any holder can add or remove listeners.
 */
public class WebViewListeners {
    public final List<OnDocumentStartListener> documentStartListeners = new ArrayList<>();
    public final List<OnDocumentReadyListener> documentReadyListeners = new ArrayList<>();
    public final List<OnPageFinishLoadListener> pageFinishLoadListeners = new ArrayList<>();
    public final List<OnPageFinishedLoadListener> pageFinishedLoadListeners = new ArrayList<>();
    public final List<OnUrlChangeListener> urlChangeListeners = new ArrayList<>();
}
