package app.webview.focus;

import core.callback.Callback;

/**
 * Shared callback that discards the script result; one instance serves every call.
 */
final class NoOpCallback implements Callback<String> {
    static final NoOpCallback instance = new NoOpCallback();

    private NoOpCallback() { }

    @Override
    public final void onResult(String value) { }
}
