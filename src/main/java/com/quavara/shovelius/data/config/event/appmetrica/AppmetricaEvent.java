package com.quavara.shovelius.data.config.event.appmetrica;

import d.e.e.b0.b_2;

public class AppmetricaEvent {
    @b_2("name")
    public String name;

    @b_2("parameters")
    public AppmetricaEventParameter[] parameters;
}
