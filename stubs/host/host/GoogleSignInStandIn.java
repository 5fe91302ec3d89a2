// Stand-in (stubs/host) for Google sign-in (Play services), which the Robolectric host cannot reach.
package host;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for Google sign-in (Play services), which the Robolectric host cannot reach. It plays
 * Google's account picker and token service: the app builds its GoogleSignInClient and launches
 * the client's sign-in intent as on a device; the test (or the start) then picks an account with
 * {@link #chooseAccount} or backs out with {@link #cancel}, and the app reads the picked account
 * through GoogleSignIn.getSignedInAccountFromIntent. The account's name, id, id token and server
 * auth code, and the OAuth access token GoogleAuthUtil hands out, are the fields below, set by
 * the test. What the app does after sign-in runs for real. Registered in robolectric.properties
 * together with its two nested shadows (the client's sign-out and GoogleAuthUtil's token).
 */
@Implements(className = "com.google.android.gms.auth.api.signin.GoogleSignIn", isInAndroidSdk = false)
public class GoogleSignInStandIn {
  private static final String EXTRA_ACCOUNT = "host.GoogleSignInStandIn.account";

  /**
   * The Google account the user picks: its e-mail (the account name), id, id token and server auth
   * code. The default id is the Google Business account whose locations the backend stand-in lists.
   */
  public static String email;
  public static String id;
  public static String idToken;
  public static String serverAuthCode;
  /** The OAuth access token GoogleAuthUtil.getToken hands out for the picked account. */
  public static String accessToken;
  /** The scope the app last asked GoogleAuthUtil for. */
  public static String lastTokenScope;

  static {
    reset();
  }

  @Resetter
  public static void reset() {
    email = "jane.doe.lakeside@gmail.example";
    id = "112233445566";
    idToken = "google-id-token-jane";
    serverAuthCode = "4/google-server-auth-code-jane";
    accessToken = "ya29.google-access-token-jane";
    lastTokenScope = null;
  }

  /** The user picks the account above in Google's account picker the app opened from this activity. */
  public static void chooseAccount(Activity activity) {
    JSONObject account = new JSONObject();
    try {
      account.put("id", id);
      if (idToken != null) account.put("tokenId", idToken);
      if (email != null) account.put("email", email);
      if (serverAuthCode != null) account.put("serverAuthCode", serverAuthCode);
      account.put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600));
      account.put("obfuscatedIdentifier", "obfuscated-" + id);
      account.put("grantedScopes", new JSONArray());
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
    answer(activity, Activity.RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, account.toString()));
  }

  /** The user backs out of Google's account picker. */
  public static void cancel(Activity activity) {
    answer(activity, Activity.RESULT_CANCELED, null);
  }

  private static void answer(Activity activity, int resultCode, Intent data) {
    ShadowActivity shadow = Shadows.shadowOf(activity);
    ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
    if (signIn == null) throw new AssertionError("the app did not open Google's sign-in");
    shadow.receiveResult(signIn.intent, resultCode, data);
    Screens.idle();
  }

  @Implementation
  protected static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    String json = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
    if (json == null) return Tasks.forException(new ApiException(new Status(12501)));
    try {
      // the library's own reader of a stored account (GoogleSignInAccount.fromJsonString)
      return Tasks.forResult(GoogleSignInAccount.zab(json));
    } catch (JSONException e) {
      return Tasks.forException(new ApiException(new Status(12500)));
    }
  }

  /** Signing out of the previous Google account: nothing is signed in on the host, so it completes at once. */
  @Implements(className = "com.google.android.gms.auth.api.signin.GoogleSignInClient", isInAndroidSdk = false)
  public static class Client {
    @Implementation
    protected Task<Void> signOut() {
      return Tasks.forResult(null);
    }
  }

  /** Google's token service: the access token for the picked account. */
  @Implements(className = "com.google.android.gms.auth.GoogleAuthUtil", isInAndroidSdk = false)
  public static class AuthUtil {
    @Implementation
    protected static String getToken(Context context, Account account, String scope) {
      lastTokenScope = scope;
      return accessToken;
    }
  }
}
