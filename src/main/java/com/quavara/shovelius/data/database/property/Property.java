package com.quavara.shovelius.data.database.property;

import d.e.e.b0.b_2;

/**
 * Bundles a user id and a time with one property value.
 */
public class Property {
    @b_2("userId")
    public String userId;

    @b_2("time")
    public long time;

    @b_2("data")
    public PropertyData data;

    public Property(String userId, long time, PropertyData data) {
        this.userId = userId;
        this.time = time;
        this.data = data;
    }
}
