/*
 * Returns the fully qualified RemediationDetailsViewModel class name for use as a string key.
 */
package com.callebex.socialmedia.refactor.ui.tasks.preview;

public final class RemediationDetailsViewModelKey {
    static public String viewModelClassName() {
        return "com.callebex.socialmedia.refactor.ui.tasks.preview.RemediationDetailsViewModel";
    }
}
