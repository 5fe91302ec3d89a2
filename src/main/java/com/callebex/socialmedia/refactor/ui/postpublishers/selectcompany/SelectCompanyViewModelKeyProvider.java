package com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany;

import dagger.internal.Preconditions;

public final class SelectCompanyViewModelKeyProvider implements aa.a_2 {
  public static String getKey() {
    // The key comes from the view model's fully qualified class name.
    return Preconditions.d(SelectCompanyViewModelName.getClassName());
  }
}
