// Stand-in (stubs/host) for Firebase's push servers, which the Robolectric host cannot reach.
package host;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Firebase's push servers, which the Robolectric host cannot reach: the device's
 * registration token comes from here instead of the Firebase Installations and Play services
 * calls. One token per process, like one app install, until a test hands out a new one through
 * {@link #token} (as Firebase does when it renews the token). Pushes themselves are delivered by
 * calling the app's FCMService with a RemoteMessage. Registered in robolectric.properties.
 */
@Implements(className = "com.google.firebase.messaging.FirebaseMessaging", isInAndroidSdk = false)
public class ShadowFirebaseMessaging {
  public static final String TOKEN = "push-" + UUID.randomUUID();

  /** The token handed out now; a test that changes it sets it back to {@link #TOKEN} after. */
  public static volatile String token = TOKEN;

  @Implementation
  protected Task<String> getToken() {
    return Tasks.forResult(token);
  }
}
