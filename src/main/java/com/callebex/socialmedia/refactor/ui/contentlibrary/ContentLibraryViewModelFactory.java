/*
 * Static factory that builds a new ContentLibraryViewModel from the TemplateService it is given.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary;

import app.api.TemplateService;

public final class ContentLibraryViewModelFactory {
   public static ContentLibraryViewModel create(TemplateService repository) {
      return new ContentLibraryViewModel(repository);
   }
}
