package com.quavara.shovelius.data.config.event.facebook;

import d.e.e.b0.b_2;

public class FacebookEvent {
    @b_2("name")
    public String name;

    @b_2("parameters")
    public FacebookEventParameter[] parameters;
}
