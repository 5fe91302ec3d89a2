package com.callebex.socialmedia.refactor.ui.contentlibrary;

import repository.ContentLibraryRepository;

public final class ContentLibraryViewModelFactory {
   /**
    * Returns a new view model on every call, built from the given repository.
    */
   public static ContentLibraryViewModel create(ContentLibraryRepository repository) {
      return new ContentLibraryViewModel(repository);
   }
}
