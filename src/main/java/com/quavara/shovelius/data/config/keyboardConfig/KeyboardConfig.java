package com.quavara.shovelius.data.config.keyboardConfig;

import d.e.e.b0.b_2;

/**
 * Holds only the name of the default keyboard.
 */
public class KeyboardConfig {
    @b_2("defaultKeyboard")
    public String defaultKeyboard;
}
