package com.quavara.shovelius.data.config.modifiersLimit;

import d.e.e.b0.b_2;

/**
 * count is an Integer; null makes the limit check report an error.
 */
public class ModifiersLimit {
    @b_2("count")
    public Integer count;
}
