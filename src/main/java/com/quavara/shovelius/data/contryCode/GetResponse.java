package com.quavara.shovelius.data.contryCode;

import d.e.e.b0.b_2;

/**
 * countryCode is compared exactly with each condition's code.
 */
public class GetResponse {
    @b_2("countryCode")
    public String countryCode;
}
