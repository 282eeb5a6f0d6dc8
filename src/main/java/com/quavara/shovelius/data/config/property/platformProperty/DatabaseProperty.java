package com.quavara.shovelius.data.config.property.platformProperty;

import d.e.e.b0.b_2;

/**
 * A name and value pair for the database platform.
 */
public class DatabaseProperty {
    @b_2("name")
    public String name;

    @b_2("value")
    public String value;
}
