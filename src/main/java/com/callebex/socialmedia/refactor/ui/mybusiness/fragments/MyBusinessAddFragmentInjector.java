package com.callebex.socialmedia.refactor.ui.mybusiness.fragments;

/**
 * The object returned by generatedComponent() is cast to this type in MyBusinessAddFragmentBase.inject().
 */
public interface MyBusinessAddFragmentInjector {
    void inject(MyBusinessAddFragment myBusinessAddFragment);
}
