package com.quavara.shovelius.data.config.event.appsflyer;

import d.e.e.b0.b_2;

public class AppsflyerEventParameter {
    @b_2("name")
    public String name;

    @b_2("value")
    public String value;

    public AppsflyerEventParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
