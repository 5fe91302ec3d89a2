/*
 * Sets a ContentBoardFragment's dateHelper field to the given HoursFormatter. It performs no other
 * injection.
 */
package com.callebex.socialmedia.refactor.ui.rss.contentboard;

import app.datetime.HoursFormatter;

public final class ContentBoardMembersInjector {
    public static void injectMembers(ContentBoardFragment instance, HoursFormatter hoursFormatter) {
        instance.dateHelper = hoursFormatter;
    }
}
