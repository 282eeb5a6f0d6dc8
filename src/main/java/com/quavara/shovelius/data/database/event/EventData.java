package com.quavara.shovelius.data.database.event;

import d.e.e.b0.b_2;

import java.util.List;

/**
 * An event name with its list of parameters.
 */
public class EventData {
    @b_2("name")
    public String name;

    @b_2("parameters")
    public List<EventParameter> parameters;

    public EventData(String name, List<EventParameter> parameters) {
        this.name = name;
        this.parameters = parameters;
    }
}
