package com.quavara.shovelius.data.config.messageTriggers;

/**
 * Has no fields, so it carries no settings.
 */
public class MessageTrigger {
}
