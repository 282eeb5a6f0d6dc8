package app.main.core;

import com.quavara.shovelius.R;

/**
 * Exposes the view id of the easyWebView resource.
 */
public class ResourceIds {
    public static final int easyWebView = R.id.easyWebView;
}
