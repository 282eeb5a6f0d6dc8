package com.quavara.shovelius.data.config.startUrl;

import d.e.e.b0.b_2;

/**
 * Maps an event name to a URL.
 */
public class UrlOnEvent {
    @b_2("eventName")
    public String eventName;

    @b_2("url")
    public String url;
}
