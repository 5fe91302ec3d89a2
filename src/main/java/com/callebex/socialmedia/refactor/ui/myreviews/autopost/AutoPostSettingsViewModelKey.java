package com.callebex.socialmedia.refactor.ui.myreviews.autopost;

import dagger.internal.b_2;

public final class AutoPostSettingsViewModelKey implements aa.a_2 {
  public static String key() {
    // The key is built from the name in AutoPostSettingsViewModelClassName, so renaming that view
    // model changes the key.
    return b_2.d(com.callebex.socialmedia.refactor.ui.myreviews.autopost.AutoPostSettingsViewModelClassName.name());
  }
}
