package com.quavara.shovelius.data.config.event.appsflyer;

import d.e.e.b0.b_2;

public class AppsflyerEvent {
    @b_2("name")
    public String name;

    @b_2("parameters")
    public AppsflyerEventParameter[] parameters;
}
