package com.quavara.shovelius.data.config.callback;

import d.e.e.b0.b_2;

public class CCallback {
    @b_2("name")
    public String name;

    @b_2("condition")
    public Condition condition;

    @b_2("propertyName")
    public String propertyName;

    @b_2("eventName")
    public String eventName;

    @b_2("callbackNames")
    public String[] callbackNames;

    @b_2("pushName")
    public String pushName;
}
