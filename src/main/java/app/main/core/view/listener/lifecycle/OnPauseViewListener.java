package app.main.core.view.listener.lifecycle;

public interface OnPauseViewListener {
    /**
     * Set on a LoggableView for its pause step.
     */
    void onPause();
}
