package app.main.core.service.logging;

import android.util.Log;

/**
 * Writes debug-level lines under one tag.
 */
public class LoggingService {
    public static final String TAG = "LoggingService";

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void logEvent(String name) {
        Log.d(TAG, "event: " + name);
    }
}
