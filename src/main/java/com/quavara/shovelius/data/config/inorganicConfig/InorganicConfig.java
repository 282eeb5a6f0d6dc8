package com.quavara.shovelius.data.config.inorganicConfig;

/**
 * Has no fields, so it carries no settings.
 */
public class InorganicConfig {
}
