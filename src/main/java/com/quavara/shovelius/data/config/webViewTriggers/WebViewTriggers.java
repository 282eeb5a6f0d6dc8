package com.quavara.shovelius.data.config.webViewTriggers;

import d.e.e.b0.b_2;

/**
 * urlTriggers must be non-null once TriggerBinder listens.
 */
public class WebViewTriggers {
    @b_2("urlTriggers")
    public UrlTrigger[] urlTriggers;
}
