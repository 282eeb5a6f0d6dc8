package app.webview.focus;

import com.quavara.shovelius.data.config.focus.Focus;

/**
 * Applies focus rules to pages whose url contains a configured address.
 */
public interface FocusHandler {
    void applyFocuses(Focus[] focuses);
}
