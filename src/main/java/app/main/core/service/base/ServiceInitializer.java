package app.main.core.service.base;

import app.attribution.AttributionSource;

/**
 * Starts the attribution source, which stores the AppsFlyer UID before the start URL reads it.
 */
public class ServiceInitializer {
    public final AttributionSource attributionSource;

    public ServiceInitializer(AttributionSource attributionSource) {
        this.attributionSource = attributionSource;
    }

    /**
     * Only starts the source; nothing is returned or awaited.
     */
    public void init() {
        attributionSource.start();
    }
}
