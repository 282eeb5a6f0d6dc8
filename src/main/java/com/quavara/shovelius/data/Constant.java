package com.quavara.shovelius.data;

public class Constant {

    public static final String SHARED_PREFERENCES = "SHARED_PREFERENCES";

    public static final String LOGGED_INSTALL_INFO = "LOGGED_SOURCE_DEEP_LINK";

    public static final String PUSH_ALARM = "PUSH_ALARM";

    public static final String PUSH_LAST_CONTENT_INDEX = "PUSH_LAST_CONTENT_INDEX";
    public static final String PUSH_COLLECTION_SMALL_LAST_INDEX = "PUSH_COLLECTION_SMALL_LAST_INDEX";
    public static final String PUSH_COLLECTION_BIG_LAST_INDEX = "PUSH_COLLECTION_BIG_LAST_INDEX";

    public static final String CLEAR_HISTORY_TRIGGERS_ONCE = "CLEAR_HISTORY_TRIGGERS_ONCE";

    public static final String WEB_VIEW_LAST_URLS = "WEB_VIEW_LAST_URLS";
    public static final String LOGGED_MESSAGING_TOKEN = "LOGGED_MESSAGING_TOKEN";
    public static final String COUNTRY_CODE = "COUNTRY_CODE";

    public static final String CHECK_ORGANIC_PATH = "CHECK_ORGANIC_PATH";
    public static final String INSTALL_INFO_PATH = "INSTALL_INFO_PATH";

    public static final String EVENT_PATH = "EVENT_PATH";

    public static final String PROPERTY_PATH = "PROPERTY_PATH";
}
