package com.quavara.shovelius.data.config.startUrl;

import d.e.e.b0.b_2;

/**
 * A default URL, its parameters and URLs chosen per event.
 */
public class StartUrl {
    @b_2("defaultUrl")
    public String defaultUrl;

    @b_2("parameters")
    public Parameter[] parameters;

    @b_2("urlOnEvents")
    public UrlOnEvent[] urlOnEvents;
}
