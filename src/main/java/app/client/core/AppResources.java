package app.client.core;

import com.quavara.shovelius.R;

/**
 * Exposes the string resource id, not the text of the key.
 */
public class AppResources {
    public static final int appsflyer_dev_key = R.string.appsflyer_dev_key;
}
