package host;

import backend.BackendServer;

import java.lang.reflect.Method;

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
        // The stand-in's state is Gson JSON; one Gson for the app and the test, so tests can read and seed it.
        .doNotAcquirePackage("com.google.gson")
        .doNotAcquireClass(AppTestRunner.class.getName())
        .build();
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
    server = BackendServer.start(0);
    System.setProperty("socialmedia.backend.url", server.baseUrl());
    super.beforeTest(sandbox, method, bootstrappedMethod);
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
