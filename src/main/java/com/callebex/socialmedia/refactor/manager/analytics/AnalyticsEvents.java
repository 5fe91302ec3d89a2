package com.callebex.socialmedia.refactor.manager.analytics;

/**
 * Singleton holding analytics event names. Callers read them only through the getters.
 */
public final class AnalyticsEvents {

    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    private static String remoteNotification = "mobile_remote_notification";

    private static String viewOpen = "mobile_view_open";

    private static String viewTouch = "mobile_view_touch";

    private static String loadingError = "mobile_loading_error";

    private static String logicsError = "mobile_logics_error";

    private static String screenLoadTime = "mobile_screen_load_time";

    private static String deepLinkOpen = "mobile_deep_link_open";

    /**
     * Unlike the other names, this one has no mobile_ prefix.
     */
    private static String taskCommentsLaunched = "task_comments_launched";

    private AnalyticsEvents() {
    }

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
