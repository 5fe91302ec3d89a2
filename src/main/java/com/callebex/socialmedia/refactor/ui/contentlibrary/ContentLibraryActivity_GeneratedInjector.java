/*
 * The component type used to inject the content-library activity's members.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary;

public interface ContentLibraryActivity_GeneratedInjector {
   void injectContentLibraryActivity(ContentLibraryActivity activity);
}
