/*
 * Returns the fully qualified class name of SocialAccountsViewModel as a string key.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.main;

public final class SocialAccountsViewModelKey {
    public static String getViewModelClassName() {
        return "com.callebex.socialmedia.refactor.ui.socialaccounts.main.SocialAccountsViewModel";
    }
}
