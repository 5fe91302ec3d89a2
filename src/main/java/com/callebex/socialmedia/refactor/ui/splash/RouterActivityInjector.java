package com.callebex.socialmedia.refactor.ui.splash;

/**
 * Implemented by the object generatedComponent() returns. RouterActivityBase.inject() casts to it.
 */
public interface RouterActivityInjector {
  void injectRouterActivity(RouterActivity activity);
}
