package com.quavara.shovelius.data.config.push;

import d.e.e.b0.b_2;

/**
 * The texts of one push collection.
 */
public class PushCollection {
    @b_2("texts")
    public String[] texts;
}
