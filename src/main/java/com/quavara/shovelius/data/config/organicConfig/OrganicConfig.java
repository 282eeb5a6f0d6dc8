package com.quavara.shovelius.data.config.organicConfig;

/**
 * Has no fields, so it carries no settings.
 */
public class OrganicConfig {
}
