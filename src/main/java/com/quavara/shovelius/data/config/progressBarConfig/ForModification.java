package com.quavara.shovelius.data.config.progressBarConfig;

import d.e.e.b0.b_2;

/**
 * delay is in milliseconds and keeps the bar up after each finish.
 */
public class ForModification {
    @b_2("delay")
    public Integer delay;
}
