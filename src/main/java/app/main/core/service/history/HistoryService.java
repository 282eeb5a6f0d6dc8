package app.main.core.service.history;

import com.quavara.shovelius.data.Constant;
import com.quavara.shovelius.data.config.historyConfig.HistoryConfig;

import app.storage.KeyValueStore;

/**
 * On each finished page, clears the history when the URL contains a trigger, then caches the URL
 * list under WEB_VIEW_LAST_URLS when the config asks for it.
 */
public class HistoryService {
    public final HistoryListener view;
    public final KeyValueStore store;

    public HistoryService(HistoryListener view, KeyValueStore store) {
        this.view = view;
        this.store = store;
    }

    /**
     * Adds a new listener on each call.
     */
    public void apply(HistoryConfig historyConfig) {
        view.addOnPageFinishedLoadListener(url -> {
            if (historyConfig.clearHistoryTriggers != null) {
                for (String trigger : historyConfig.clearHistoryTriggers) {
                    // The clear happens before caching, so the cache reads the list after the
                    // clear.
                    if (url.contains(trigger)) {
                        view.clearHistory();
                        break;
                    }
                }
            }
            // With cache off, the stored list is left as it was.
            if (historyConfig.cache) {
                store.put(Constant.WEB_VIEW_LAST_URLS, view.getLastUrls());
            }
        });
    }
}
