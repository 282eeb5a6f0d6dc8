package app.main.core.view.listener.lifecycle;

public interface OnResumeViewListener {
    /**
     * Set on a LoggableView for its resume step.
     */
    void onResume();
}
