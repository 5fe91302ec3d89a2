/*
 * Contract for supplying a ReviewsEditSmsTemplateFragment with its dependencies.
 */
package com.callebex.socialmedia.refactor.ui.askforreviews.editsmstemplate;

public interface ReviewsEditSmsTemplateFragmentInjector {
    void inject(ReviewsEditSmsTemplateFragment fragment);
}
