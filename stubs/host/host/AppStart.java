// Robolectric host (stubs/host): the README's start of the app against the backend stand-in.
package host;

import android.app.Activity;

import com.callebex.socialmedia.refactor.ui.splash.RouterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The README's start: runs the backend stand-in, launches the app from its launcher activity
 * (RouterActivity, created through AndroidApp and the manifest) under Robolectric, follows the
 * activities it starts, and prints what each screen shows.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner.class)
public class AppStart {
  @Test
  public void start() {
    System.out.println("backend stand-in at " + AppTestRunner.backend().baseUrl());
    Activity screen = Screens.launch(RouterActivity.class);
    System.out.print(Screens.dump(screen));
    for (Activity next = Screens.next(); next != null; next = Screens.next()) {
      screen = next;
      System.out.print(Screens.dump(screen));
    }
  }
}
