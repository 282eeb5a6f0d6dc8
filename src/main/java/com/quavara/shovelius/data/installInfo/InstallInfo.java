package com.quavara.shovelius.data.installInfo;

import d.e.e.b0.b_2;

import java.util.Map;

/**
 * status and method, with any string pairs in info.
 */
public class InstallInfo {
    @b_2("status")
    public String status;

    @b_2("method")
    public String method;

    @b_2("info")
    public Map<String, String> info;
}
