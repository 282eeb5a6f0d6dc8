package com.quavara.shovelius.data.config.callback;

import d.e.e.b0.b_2;

public class CountryCodeCondition {
    @b_2("countryCode")
    public String countryCode;

    @b_2("allow")
    public Boolean allow;
}
