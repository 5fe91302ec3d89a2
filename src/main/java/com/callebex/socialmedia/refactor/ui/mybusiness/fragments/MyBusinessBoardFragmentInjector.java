package com.callebex.socialmedia.refactor.ui.mybusiness.fragments;

/**
 * The object returned by generatedComponent() is cast to this type in MyBusinessBoardFragmentBase.inject().
 */
public interface MyBusinessBoardFragmentInjector {
    void inject(MyBusinessBoardFragment myBusinessBoardFragment);
}
