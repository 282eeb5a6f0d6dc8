package app.main.core.service.uri;

import app.main.core.service.logging.LoggingService;

public class LoggingUriService {
    public final UriChangeListener view;
    public final LoggingService loggingService;

    public LoggingUriService(UriChangeListener view, LoggingService loggingService) {
        this.view = view;
        this.loggingService = loggingService;
    }

    /**
     * Logs each URL change with the view's log name in front.
     */
    public void start() {
        view.addOnUrlChangeListener(url -> loggingService.log(view.getLogName() + " url: " + url));
    }
}
