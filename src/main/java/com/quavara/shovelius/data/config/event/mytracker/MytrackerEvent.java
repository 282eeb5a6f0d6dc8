package com.quavara.shovelius.data.config.event.mytracker;

import d.e.e.b0.b_2;

public class MytrackerEvent {
    @b_2("name")
    public String name;

    @b_2("parameters")
    public MytrackerEventParameter[] parameters;
}
