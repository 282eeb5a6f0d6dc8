package com.quavara.shovelius.data.config.focus;

import d.e.e.b0.b_2;

/**
 * Pairs an address with a selector.
 */
public class Focus {
    @b_2("address")
    public String address;

    @b_2("selector")
    public String selector;
}
