/*
 * Supplies the fully qualified FacebookViewModel class name as a plain string, for use as a key.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add;

public final class FacebookViewModelClassName {

    public static String get() {
        return "com.callebex.socialmedia.refactor.ui.socialaccounts.add.FacebookViewModel";
    }
}
