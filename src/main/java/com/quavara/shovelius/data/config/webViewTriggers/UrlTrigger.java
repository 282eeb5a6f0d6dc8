package com.quavara.shovelius.data.config.webViewTriggers;

import d.e.e.b0.b_2;

/**
 * address is matched as a substring of each changed URL.
 */
public class UrlTrigger {
    @b_2("address")
    public String address;

    @b_2("callbackNames")
    public String[] callbackNames;
}
