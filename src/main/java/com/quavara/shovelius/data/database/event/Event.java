package com.quavara.shovelius.data.database.event;

import d.e.e.b0.b_2;

/**
 * Bundles a user id and a time with one named event.
 */
public class Event {
    @b_2("userId")
    public String userId;

    @b_2("time")
    public long time;

    @b_2("data")
    public EventData data;

    public Event(String userId, long time, EventData data) {
        this.userId = userId;
        this.time = time;
        this.data = data;
    }
}
