/*
 * The component type used to inject the content-library fragment's members.
 */
package com.callebex.socialmedia.refactor.ui.contentlibrary;

public interface ContentLibraryFragment_GeneratedInjector {
   void injectContentLibraryFragment(ContentLibraryFragment fragment);
}
