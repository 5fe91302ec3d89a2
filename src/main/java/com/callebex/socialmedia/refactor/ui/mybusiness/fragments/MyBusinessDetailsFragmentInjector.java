package com.callebex.socialmedia.refactor.ui.mybusiness.fragments;

/**
 * The object returned by generatedComponent() is cast to this type in MyBusinessDetailsFragmentBase.inject().
 */
public interface MyBusinessDetailsFragmentInjector {
    void inject(MyBusinessDetailsFragment myBusinessDetailsFragment);
}
