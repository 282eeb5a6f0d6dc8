package com.quavara.shovelius.data.config.progressBarConfig;

import d.e.e.b0.b_2;

/**
 * True hides the bar at 100; false keeps it shown.
 */
public class ForWebSiteWithProgress {
    @b_2("closeProgress")
    public Boolean closeProgress;
}
