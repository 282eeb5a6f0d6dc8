package com.quavara.shovelius.data.config.historyConfig;

import d.e.e.b0.b_2;

/**
 * clearHistoryTriggers may be null; HistoryService then skips clearing.
 */
public class HistoryConfig {
    @b_2("cache")
    public boolean cache;

    @b_2("clearHistoryTriggers")
    public String[] clearHistoryTriggers;
}
