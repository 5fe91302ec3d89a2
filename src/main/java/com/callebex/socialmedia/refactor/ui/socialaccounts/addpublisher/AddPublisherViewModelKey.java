/*
 * Gives the fully qualified class name of AddPublisherViewModel as a constant string key.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher;

public final class AddPublisherViewModelKey {
    public static String getViewModelClassName() {
        return "com.callebex.socialmedia.refactor.ui.socialaccounts.addpublisher.AddPublisherViewModel";
    }
}
