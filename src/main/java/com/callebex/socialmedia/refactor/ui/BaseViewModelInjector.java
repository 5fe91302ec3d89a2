/*
 * Static setters that fill a BaseViewModel's storage and error-handling dependencies after it is
 * created; plain field assignment needs those fields visible from this package.
 */
package com.callebex.socialmedia.refactor.ui;

import com.callebex.socialmedia.data.LocalStorage;
import com.callebex.socialmedia.refactor.manager.ErrorManager;

/**
 * Both setters write BaseViewModel fields directly, with no null check.
 */
public final class BaseViewModelInjector {
  public static void injectLocalStorage(BaseViewModel instance, LocalStorage localStorage) {
    instance.localStorage = localStorage;
  }

  public static void injectErrorManager(BaseViewModel instance, ErrorManager errorManager) {
    instance.errorManager = errorManager;
  }
}
