/*
 * Static setters that write a CallbackManager and a LoginManager directly into a
 * BaseSocialAccountFragment's fields. Each call replaces any earlier value, and neither setter
 * checks for null. The type parameter on the class is not used by either static method.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add;

import com.callebex.socialmedia.refactor.ui.BaseViewModel;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;

public final class FragmentFieldInjector<T extends BaseViewModel> {

    public static <T extends BaseViewModel>
    void setCallbackManager(BaseSocialAccountFragment<T> instance, CallbackManager callbackManager) {
        instance.facebookCallbackManager = callbackManager;
    }

    public static <T extends BaseViewModel>
    void setLoginManager(BaseSocialAccountFragment<T> instance, LoginManager loginManager) {
        instance.facebookLoginManager = loginManager;
    }
}
