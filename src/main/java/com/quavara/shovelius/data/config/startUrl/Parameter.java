package com.quavara.shovelius.data.config.startUrl;

import d.e.e.b0.b_2;

/**
 * One key and value pair of the start URL.
 */
public class Parameter {
    @b_2("key")
    public String key;

    @b_2("value")
    public String value;
}
