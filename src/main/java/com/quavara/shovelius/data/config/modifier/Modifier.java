package com.quavara.shovelius.data.config.modifier;

import d.e.e.b0.b_2;

/**
 * address is matched as a substring of each ready page's URL.
 */
public class Modifier {
    @b_2("address")
    public String address;

    @b_2("script")
    public String script;
}
