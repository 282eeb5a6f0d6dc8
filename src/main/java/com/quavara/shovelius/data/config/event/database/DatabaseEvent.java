package com.quavara.shovelius.data.config.event.database;

import d.e.e.b0.b_2;

public class DatabaseEvent {
    @b_2("name")
    public String name;

    @b_2("parameters")
    public DatabaseEventParameter[] parameters;
}
