package com.quavara.shovelius.module.webview.listener;

/**
 * Takes no arguments, so any state must come from the implementer.
 */
public interface OnButtonBackListener {
    void onClick();
}
