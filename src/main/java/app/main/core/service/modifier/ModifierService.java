package app.main.core.service.modifier;

import com.quavara.shovelius.data.config.modifier.Modifier;
import com.quavara.shovelius.module.webview.WebViewView;

/**
 * On each document ready, evaluates the script of every modifier whose address occurs in the URL.
 */
public class ModifierService {
    public final WebViewView view;

    public ModifierService(WebViewView view) {
        this.view = view;
    }

    /**
     * Every matching modifier runs in array order on each ready page, and script results are
     * dropped.
     */
    public void applyModifiers(Modifier[] modifiers) {
        view.addOnDocumentReady(url -> {
            for (Modifier modifier : modifiers) {
                if (url.contains(modifier.address)) {
                    view.evaluateJavascript(modifier.script, result -> { });
                }
            }
        });
    }
}
