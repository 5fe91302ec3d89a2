// Robolectric host (stubs/host): launching, following and reading the app's screens.
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host side of running the app under Robolectric: launches an activity as Android would,
 * follows the activities the app starts, waits for the app's background calls to the backend
 * stand-in, and reads what a screen shows.
 */
public final class Screens {
  private Screens() {}

  /** Creates, starts and resumes the activity, as the launcher would. */
  public static <T extends Activity> T launch(Class<T> activityClass) {
    return launch(activityClass, new Intent(ApplicationProvider.getApplicationContext(), activityClass));
  }

  public static <T extends Activity> T launch(Class<T> activityClass, Intent intent) {
    T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
    idle();
    return activity;
  }

  /** Launches the next activity the app asked Android to start, or null when there is none. */
  @SuppressWarnings("unchecked")
  public static Activity next() {
    Application app = ApplicationProvider.getApplicationContext();
    Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
    // system requests (e.g. the runtime-permission prompt) name no component of the app: skip them
    while (intent != null && intent.getComponent() == null) intent = Shadows.shadowOf(app).getNextStartedActivity();
    if (intent == null) return null;
    try {
      Class<? extends Activity> cls =
          (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      return launch(cls, intent);
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Runs what is due on the main thread. */
  public static void idle() {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }

  /** Idles the main thread until the condition holds (the app's calls run on background threads). */
  public static void waitFor(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 30000;
    while (true) {
      idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** Waits until a shown view of the activity displays the text. */
  public static void waitForText(Activity activity, String text) {
    waitFor(() -> texts(activity).stream().anyMatch(t -> t.contains(text)));
  }

  /** The texts (and hints of empty fields) of the views shown, in layout order. */
  public static List<String> texts(Activity activity) {
    List<String> out = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), out);
    return out;
  }

  private static void collect(View view, List<String> out) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView) {
      TextView tv = (TextView) view;
      CharSequence text = tv.getText();
      if (text != null && text.length() > 0) out.add(text.toString());
      else if (tv instanceof EditText && tv.getHint() != null) out.add("[" + tv.getHint() + "]");
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
    }
  }

  /** What the screen shows, one line per text, headed by the activity's name. */
  public static String dump(Activity activity) {
    StringBuilder sb = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
    for (String t : texts(activity)) sb.append("  ").append(t.replace('\n', ' ')).append('\n');
    return sb.toString();
  }

  /** The shown view whose text is exactly the given one. */
  public static View withText(Activity activity, String text) {
    View found = find(activity.getWindow().getDecorView(), text);
    if (found == null) throw new AssertionError("no view shows \"" + text + "\"\n" + dump(activity));
    return found;
  }

  /** The first shown view under root (a screen's window, a dialog's, a list row) whose text is exactly the given one, or null. */
  public static View find(View root, String text) {
    return find(root, view -> view instanceof TextView && text.contentEquals(((TextView) view).getText()));
  }

  /** The first shown view under root, in layout order, that matches. */
  private static View find(View view, Predicate<View> matches) {
    if (view.getVisibility() != View.VISIBLE) return null;
    if (matches.test(view)) return view;
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View v = find(group.getChildAt(i), matches);
        if (v != null) return v;
      }
    }
    return null;
  }

  /** The shown text field whose hint is the given one. */
  public static EditText field(Activity activity, String hint) {
    EditText found = (EditText) find(activity.getWindow().getDecorView(), view -> view instanceof EditText
        && ((EditText) view).getHint() != null && hint.contentEquals(((EditText) view).getHint()));
    if (found == null) throw new AssertionError("no field hinted \"" + hint + "\"\n" + dump(activity));
    return found;
  }

  /** Types into the field hinted so, as the user would. */
  public static void type(Activity activity, String hint, String text) {
    field(activity, hint).setText(text);
    idle();
  }

  /** Clicks the shown view with this text (or the clickable row holding it). */
  public static void click(Activity activity, String text) {
    clickRow(withText(activity, text));
  }

  /** Clicks the view, or the clickable row holding it. */
  private static void clickRow(View view) {
    while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
    view.performClick();
    idle();
  }

  /** Clicks the view with this text (or the clickable row holding it) in the last shown dialog showing it. */
  public static void clickInDialog(String text) {
    List<Dialog> dialogs = ShadowDialog.getShownDialogs();
    for (int i = dialogs.size() - 1; i >= 0; i--) {
      Dialog dialog = dialogs.get(i);
      if (!dialog.isShowing() || dialog.getWindow() == null) continue;
      View view = find(dialog.getWindow().getDecorView(), text);
      if (view == null) continue;
      clickRow(view);
      return;
    }
    throw new AssertionError("no shown dialog shows \"" + text + "\"");
  }

  /** Waits until the app asks Android to start an activity, then launches it. */
  public static Activity waitForNext() {
    Application app = ApplicationProvider.getApplicationContext();
    waitFor(() -> {
      Intent intent = Shadows.shadowOf(app).peekNextStartedActivity();
      if (intent != null && intent.getComponent() == null) Shadows.shadowOf(app).getNextStartedActivity();
      return intent != null && intent.getComponent() != null;
    });
    return next();
  }

  /** Opens the app from the launcher with no stored user, and returns the login screen once it takes input. */
  public static Activity loginScreen() {
    launch(com.callebex.socialmedia.refactor.ui.splash.RouterActivity.class);
    Activity login = next();
    waitForText(login, "Log in"); // hidden while the screen checks the app version
    return login;
  }

  /**
   * Logs the seeded user in through the login screen, from the launcher, and returns the screen
   * the app opens next (the main menu).
   */
  public static Activity logIn() {
    Activity login = loginScreen();
    type(login, "Username", "jane.doe");
    type(login, "Password", "Secret123");
    click(login, "Log in");
    return waitForNext();
  }
}
