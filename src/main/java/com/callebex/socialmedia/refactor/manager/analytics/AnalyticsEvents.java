/*
 * Names the analytics events the app sends as string constants, reachable both as static fields
 * and through getters on the INSTANCE singleton.
 */
package com.callebex.socialmedia.refactor.manager.analytics;

public final class AnalyticsEvents {

    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    /**
     * The fields are public, static and not final, so assigning one anywhere changes what every
     * getter and direct reader sees afterwards.
     */
    public static String remoteNotification = "mobile_remote_notification";

    public static String viewOpen = "mobile_view_open";

    public static String viewTouch = "mobile_view_touch";

    public static String loadingError = "mobile_loading_error";

    public static String logicsError = "mobile_logics_error";

    public static String screenLoadTime = "mobile_screen_load_time";

    public static String deepLinkOpen = "mobile_deep_link_open";

    public static String taskCommentsLaunched = "task_comments_launched";

    private AnalyticsEvents() {
    }

    /**
     * Each getter reads the static field on every call rather than holding its own copy.
     */
    public final String getDeepLinkOpen() {
        return deepLinkOpen;
    }

    public final String getLoadingError() {
        return loadingError;
    }

    public final String getLogicsError() {
        return logicsError;
    }

    public final String getRemoteNotification() {
        return remoteNotification;
    }

    public final String getScreenLoadTime() {
        return screenLoadTime;
    }

    public final String getTaskCommentsLaunched() {
        return taskCommentsLaunched;
    }

    public final String getViewTouch() {
        return viewTouch;
    }
}
