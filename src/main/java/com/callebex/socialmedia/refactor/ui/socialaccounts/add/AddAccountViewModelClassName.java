/*
 * Supplies the fully qualified AddAccountViewModel class name as a plain string, for use as a key.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add;

public final class AddAccountViewModelClassName {

    public static String get() {
        return "com.callebex.socialmedia.refactor.ui.socialaccounts.add.AddAccountViewModel";
    }
}
