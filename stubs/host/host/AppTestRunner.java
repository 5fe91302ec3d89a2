// Robolectric host (stubs/host): the test runner that starts a backend stand-in per test.
package host;

import backend.BackendServer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs the app under Robolectric (its host here) against a fresh backend stand-in per test: the
 * server starts on 127.0.0.1 before Robolectric creates AndroidApp, and the app's base-URL setting
 * (system property socialmedia.backend.url, read by AppModule.createBaseUrl) points at it. The
 * backend classes are shared with the test, so a test can read and change the server's state
 * through {@link #backend()}.
 */
public class AppTestRunner extends RobolectricTestRunner {
  private static BackendServer server;

  public AppTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }

  /** The backend stand-in of the running test. */
  public static BackendServer backend() {
    return server;
  }

  @Override
  protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
    return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
        .doNotAcquirePackage("backend")
        .doNotAcquirePackage("com.google.gson") // the stand-in's state (JsonObject) is read and changed by tests
        .doNotAcquireClass(AppTestRunner.class.getName())
        .build();
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
    server = BackendServer.start(0);
    System.setProperty("socialmedia.backend.url", server.baseUrl());
    super.beforeTest(sandbox, method, bootstrappedMethod);
    forgetFileProviderRoots(sandbox);
    forgetLocalBroadcasts(sandbox);
    resetSignInStandIns(sandbox);
  }

  /** The sign-in stand-ins keep what a test set (account, tokens, callback) in static fields; each test starts from their defaults. */
  private static void resetSignInStandIns(Sandbox sandbox) throws ReflectiveOperationException {
    for (String standIn : new String[] {"host.GoogleSignInStandIn", "host.FacebookLoginStandIn"}) {
      sandbox.getRobolectricClassLoader().loadClass(standIn).getMethod("reset").invoke(null);
    }
  }

  /**
   * LocalBroadcastManager keeps one instance, with the receivers of earlier tests' screens, in a
   * static field; it is dropped so that a test's broadcasts reach only its own screens.
   */
  private static void forgetLocalBroadcasts(Sandbox sandbox) throws ReflectiveOperationException {
    Field instance = sandbox.getRobolectricClassLoader().loadClass("androidx.localbroadcastmanager.content.LocalBroadcastManager").getDeclaredField("mInstance");
    instance.setAccessible(true);
    instance.set(null, null);
  }

  /**
   * FileProvider keeps each authority's roots (paths in the app's data directory) in a static
   * cache; a sandbox serves several tests and each test gets a new data directory, so the cache is
   * emptied before each test.
   */
  private static void forgetFileProviderRoots(Sandbox sandbox) throws ReflectiveOperationException {
    Field cache = sandbox.getRobolectricClassLoader().loadClass("androidx.core.content.FileProvider").getDeclaredField("sCache");
    cache.setAccessible(true);
    Map<?, ?> roots = (Map<?, ?>) cache.get(null);
    synchronized (roots) {
      roots.clear();
    }
  }

  @Override
  protected void finallyAfterTest(FrameworkMethod method) {
    try {
      super.finallyAfterTest(method);
    } finally {
      if (server != null) server.stop();
      server = null;
    }
  }
}
