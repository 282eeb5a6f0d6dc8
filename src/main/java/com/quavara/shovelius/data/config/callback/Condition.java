package com.quavara.shovelius.data.config.callback;

import d.e.e.b0.b_2;

public class Condition {
    @b_2("countryCodeConditions")
    public CountryCodeCondition[] countryCodeConditions;
}
