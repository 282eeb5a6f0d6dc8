package com.quavara.shovelius.data.database.event;

import d.e.e.b0.b_2;

/**
 * One name and value pair of an event.
 */
public class EventParameter {
    @b_2("name")
    public String name;

    @b_2("value")
    public String value;

    public EventParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
