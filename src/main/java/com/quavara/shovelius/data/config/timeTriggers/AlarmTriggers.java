package com.quavara.shovelius.data.config.timeTriggers;

/**
 * Has no fields, so it carries no settings.
 */
public class AlarmTriggers {
}
