package com.callebex.socialmedia.refactor.ui.mybusiness;

import app.api.TagService;

public final class MyBusinessViewModelFactory implements aa.a_2 {
  /**
   * Each call builds a new MyBusinessViewModel on the given TagService, and nothing is cached.
   */
  public static MyBusinessViewModel newInstance(TagService tagService) {
    return new MyBusinessViewModel(tagService);
  }
}
