package app.main.core.service.title;

import app.main.core.service.logging.LoggingService;

public class LoggingTitleService {
    public final TitleListener view;
    public final LoggingService loggingService;

    public LoggingTitleService(TitleListener view, LoggingService loggingService) {
        this.view = view;
        this.loggingService = loggingService;
    }

    /**
     * After each finished page, logs the view's title with its log name in front.
     */
    public void start() {
        view.addOnPageFinishLoadListener(url -> loggingService.log(view.getLogName() + " title: " + view.getTitleFromPage()));
    }
}
