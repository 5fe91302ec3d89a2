package com.callebex.socialmedia.refactor.ui.publisher.post.details;

/**
 * The component from generatedComponent() is cast to this type in BasePostDetailsFragment.injectOnce.
 */
public interface PostDetailsInjector {
    void injectFragment(PostDetailsFragment detailsFragment);
}
