package app.main.core;

import com.quavara.shovelius.R;

/**
 * Exposes the layout resource id for the main screen.
 */
public class LayoutIds {
    public static final int activity_main = R.layout.activity_main;
}
