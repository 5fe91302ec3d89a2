package com.callebex.socialmedia.refactor.ui.contentlibrary;

import repository.ContentLibraryRepository;

public final class ContentLibraryViewModelFactory implements aa.a_2 {
   /**
    * Returns a new view model on every call, built from the given repository.
    */
   public static ContentLibraryViewModel create(ContentLibraryRepository repository) {
      return new ContentLibraryViewModel(repository);
   }
}
