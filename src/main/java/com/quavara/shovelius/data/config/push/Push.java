package com.quavara.shovelius.data.config.push;

import d.e.e.b0.b_2;

/**
 * Pairs a name with small and big text collections.
 */
public class Push {
    @b_2("name")
    public String name;

    @b_2("collectionSmall")
    public PushCollection collectionSmall;

    @b_2("collectionBig")
    public PushCollection collectionBig;
}
