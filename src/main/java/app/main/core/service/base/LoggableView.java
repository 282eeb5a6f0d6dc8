package app.main.core.service.base;

import app.main.core.view.listener.create.OnCreateViewListener;
import app.main.core.view.listener.lifecycle.OnDestroyViewListener;
import app.main.core.view.listener.lifecycle.OnPauseViewListener;
import app.main.core.view.listener.lifecycle.OnResumeViewListener;

/**
 * A view that names itself for log lines and takes one listener per lifecycle step.
 */
public interface LoggableView {
    /**
     * Used as the prefix of title and URL log lines.
     */
    String getLogName();

    void setOnCreateViewListener(OnCreateViewListener onCreateViewListener);

    void setOnDestroyViewListener(OnDestroyViewListener onDestroyViewListener);

    void setOnResumeViewListener(OnResumeViewListener onResumeViewListener);

    void setOnPauseViewListener(OnPauseViewListener onPauseViewListener);
}
