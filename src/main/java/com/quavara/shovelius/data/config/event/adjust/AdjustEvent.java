package com.quavara.shovelius.data.config.event.adjust;

import d.e.e.b0.b_2;

public class AdjustEvent {
    @b_2("name")
    public String name;

    @b_2("parameters")
    public AdjustEventParameter[] parameters;
}
