/*
 * Names the parameter keys attached to analytics events, held in public static fields that the
 * getters on INSTANCE return.
 */
package com.callebex.socialmedia.refactor.manager.analytics;

public final class AnalyticsParams {

    public static final AnalyticsParams INSTANCE = new AnalyticsParams();

    /**
     * These fields are not final, so a key can be reassigned at runtime and every getter follows
     * the change.
     */
    public static String context = "context";

    public static String time = "time";

    public static String text = "text";

    public static String type = "type";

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
