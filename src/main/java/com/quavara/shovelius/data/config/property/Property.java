package com.quavara.shovelius.data.config.property;

import com.quavara.shovelius.data.config.property.platformProperty.DatabaseProperty;
import com.quavara.shovelius.data.config.property.platformProperty.FirebaseProperty;

import d.e.e.b0.b_2;

/**
 * Callbacks look up name. Either platform part may be null and is then skipped.
 */
public class Property {
    @b_2("name")
    public String name;

    @b_2("firebaseProperty")
    public FirebaseProperty firebaseProperty;

    @b_2("databaseProperty")
    public DatabaseProperty databaseProperty;
}
