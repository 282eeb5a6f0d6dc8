package app.client.core.services.settings;

/**
 * Has no state; PushDispatcher gets a fresh instance.
 */
public class PushSettings {
}
