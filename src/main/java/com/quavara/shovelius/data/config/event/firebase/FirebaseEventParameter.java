package com.quavara.shovelius.data.config.event.firebase;

import d.e.e.b0.b_2;

public class FirebaseEventParameter {
    @b_2("name")
    public String name;

    @b_2("value")
    public String value;

    public FirebaseEventParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
