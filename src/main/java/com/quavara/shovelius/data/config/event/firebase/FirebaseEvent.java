package com.quavara.shovelius.data.config.event.firebase;

import d.e.e.b0.b_2;

public class FirebaseEvent {
    @b_2("name")
    public String name;

    @b_2("parameters")
    public FirebaseEventParameter[] parameters;
}
