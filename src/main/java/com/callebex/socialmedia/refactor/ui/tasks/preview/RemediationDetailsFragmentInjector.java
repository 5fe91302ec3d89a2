/*
 * Declares the injection entry point for RemediationDetailsFragment.
 */
package com.callebex.socialmedia.refactor.ui.tasks.preview;

public interface RemediationDetailsFragmentInjector {
    void injectRemediationDetailsFragment(RemediationDetailsFragment remediationDetailsFragment);
}
