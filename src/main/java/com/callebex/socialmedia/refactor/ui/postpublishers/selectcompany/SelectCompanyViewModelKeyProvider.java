/*
 * Supplies the SelectCompanyViewModel name as a key, passed through Dagger's non-null check first.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany;

import dagger.internal.Preconditions;

public final class SelectCompanyViewModelKeyProvider {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(SelectCompanyViewModelName.getClassName());
  }
}
