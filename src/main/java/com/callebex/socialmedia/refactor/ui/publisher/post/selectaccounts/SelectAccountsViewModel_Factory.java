/*
 * Creates a new SelectAccountsViewModel from the given PublisherRepository on each call, with no
 * caching or checks of its own.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.selectaccounts;

import com.callebex.socialmedia.refactor.repository.PublisherRepository;

public final class SelectAccountsViewModel_Factory {
  public static SelectAccountsViewModel newInstance(PublisherRepository repository) {
    return new SelectAccountsViewModel(repository);
  }
}
