package com.quavara.shovelius.data.config.progressBarConfig;

import d.e.e.b0.b_2;

/**
 * Holds the two progress bar modes, either of which may be null.
 */
public class ProgressBarConfig {
    @b_2("forModification")
    public ForModification forModification;

    @b_2("forWebSiteWithProgress")
    public ForWebSiteWithProgress forWebSiteWithProgress;
}
