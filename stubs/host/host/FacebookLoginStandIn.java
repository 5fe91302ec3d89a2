// Stand-in (stubs/host) for Facebook login, which the Robolectric host cannot reach.
package host;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for Facebook login, which the Robolectric host cannot reach (the SDK's web login and
 * Facebook's servers). It stands for the LoginManager entry points the app calls: the app logs
 * out, picks the web login and asks to log in with its permissions as on a device; the test then
 * finishes Facebook's login with {@link #logIn} (the access token below comes back to the app's
 * callback) or backs out with {@link #cancel}. What the app does with the token runs for real.
 * Registered in robolectric.properties.
 */
@Implements(value = LoginManager.class, isInAndroidSdk = false)
public class FacebookLoginStandIn {
  /** The access token Facebook hands back, and the Facebook user and app it belongs to. */
  public static String accessToken;
  public static String userId;
  public static String appId;
  /** The permissions the app asked for in its last login, or null when it asked for none. */
  public static List<String> permissionsAsked;
  public static LoginBehavior loginBehavior;

  private static FacebookCallback<LoginResult> callback;

  @RealObject private LoginManager manager;

  static {
    reset();
  }

  @Resetter
  public static void reset() {
    accessToken = "EAAB-facebook-user-token-jane";
    userId = "10220000000000001";
    appId = "100000000000001";
    permissionsAsked = null;
    loginBehavior = null;
    callback = null;
  }

  /** The user logs in on Facebook's login page and grants what the app asked for. */
  public static void logIn() {
    if (permissionsAsked == null) throw new AssertionError("the app did not open Facebook's login");
    if (callback == null) throw new AssertionError("no screen is waiting for Facebook's login");
    AccessToken token = new AccessToken(accessToken, appId, userId, permissionsAsked, new ArrayList<>(),
        new ArrayList<>(), AccessTokenSource.WEB_VIEW, null, new Date(), null);
    callback.onSuccess(new LoginResult(token, new HashSet<>(permissionsAsked), new HashSet<>()));
    Screens.idle();
  }

  /** The user closes Facebook's login page. */
  public static void cancel() {
    if (callback == null) throw new AssertionError("no screen is waiting for Facebook's login");
    callback.onCancel();
    Screens.idle();
  }

  @Implementation
  protected void __constructor__() {}

  @Implementation
  protected void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> cb) {
    callback = cb;
  }

  @Implementation
  protected void unregisterCallback(CallbackManager callbackManager) {
    callback = null;
  }

  @Implementation
  protected void logOut() {}

  @Implementation
  protected LoginManager setLoginBehavior(LoginBehavior behavior) {
    loginBehavior = behavior;
    return manager;
  }

  @Implementation
  protected void logIn(Fragment fragment, Collection<String> permissions) {
    permissionsAsked = new ArrayList<>(permissions);
  }
}
