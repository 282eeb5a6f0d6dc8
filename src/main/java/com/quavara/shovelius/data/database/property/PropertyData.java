package com.quavara.shovelius.data.database.property;

import d.e.e.b0.b_2;

/**
 * The name and value of one property.
 */
public class PropertyData {
    @b_2("name")
    public String name;

    @b_2("value")
    public String value;

    public PropertyData(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
