package com.callebex.socialmedia.refactor.manager.analytics;

/**
 * Singleton holding parameter keys that go with the event names in AnalyticsEvents.
 */
public final class AnalyticsParams {

    public static final AnalyticsParams INSTANCE = new AnalyticsParams();

    private static String context = "context";

    private static String time = "time";

    private static String text = "text";

    private static String type = "type";

    private AnalyticsParams() {
    }

    public final String getContext() {
        return context;
    }

    public final String getText() {
        return text;
    }

    public final String getTime() {
        return time;
    }

    public final String getType() {
        return type;
    }
}
