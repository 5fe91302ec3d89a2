/*
 * Creates a business view model from the tag service, passed unchanged to its constructor.
 */
package com.callebex.socialmedia.refactor.ui.mybusiness;

import app.api.TagService;

public final class MyBusinessViewModelFactory {
  public static MyBusinessViewModel newInstance(TagService tagService) {
    return new MyBusinessViewModel(tagService);
  }
}
