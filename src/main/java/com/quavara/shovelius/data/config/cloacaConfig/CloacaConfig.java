package com.quavara.shovelius.data.config.cloacaConfig;

import d.e.e.b0.b_2;

public class CloacaConfig {
    @b_2("maxTimeForInstallInfoServices")
    public Integer maxTimeForInstallInfoServices;

    @b_2("installInfoServices")
    public String[] installInfoServices;

    public CloacaConfig(Integer maxTimeForInstallInfoServices, String[] installInfoServices) {
        this.maxTimeForInstallInfoServices = maxTimeForInstallInfoServices;
        this.installInfoServices = installInfoServices;
    }
}
