package app.main.core.view.listener.lifecycle;

public interface OnDestroyViewListener {
    /**
     * Set on a LoggableView for its destroy step.
     */
    void onDestroy();
}
