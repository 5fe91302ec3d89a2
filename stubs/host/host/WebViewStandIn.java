// Stand-in (stubs/host) for the browser engine behind WebView, which the Robolectric host lacks.
package host;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the browser engine behind WebView, which the Robolectric host lacks: a page the app
 * loads from the backend stand-in is fetched over HTTP with the web view's cookies
 * (android.webkit.CookieManager) and the headers the app gives, redirects are offered to the
 * app's WebViewClient (shouldOverrideUrlLoading) and followed unless it takes them, and the
 * client hears onPageStarted / onPageFinished as on a device. Pages of other hosts are not
 * fetched (there is no network). Registered in robolectric.properties.
 */
@Implements(WebView.class)
public class WebViewStandIn extends ShadowWebView {
  @RealObject private WebView webView;

  @Implementation
  @Override
  protected void loadUrl(String url) {
    super.loadUrl(url);
    open(url, Collections.emptyMap());
  }

  @Implementation
  @Override
  protected void loadUrl(String url, Map<String, String> headers) {
    super.loadUrl(url, headers);
    open(url, headers);
  }

  private void open(String url, Map<String, String> headers) {
    if (AppTestRunner.backend() == null || !url.startsWith(AppTestRunner.backend().origin())) return;
    new Handler(Looper.getMainLooper()).post(() -> navigate(url, headers));
  }

  private void navigate(String url, Map<String, String> headers) {
    WebViewClient client = getWebViewClient();
    if (client == null) client = new WebViewClient();
    client.onPageStarted(webView, url, null);
    try {
      HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
      c.setInstanceFollowRedirects(false);
      headers.forEach(c::setRequestProperty);
      String cookies = CookieManager.getInstance().getCookie(url);
      if (cookies != null) c.setRequestProperty("Cookie", cookies);
      int code = c.getResponseCode();
      List<String> set = c.getHeaderFields().get("Set-Cookie");
      if (set != null) for (String s : set) CookieManager.getInstance().setCookie(url, s);
      String location = c.getHeaderField("Location");
      try (InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream()) {
        if (in != null) in.readAllBytes();
      }
      if (code >= 300 && code < 400 && location != null) {
        String next = new URL(new URL(url), location).toString();
        if (!client.shouldOverrideUrlLoading(webView, request(next))) navigate(next, Collections.emptyMap());
        return;
      }
    } catch (IOException e) {
      throw new IllegalStateException("web view could not load " + url, e);
    }
    client.onPageFinished(webView, url);
  }

  private static WebResourceRequest request(String url) {
    return new WebResourceRequest() {
      @Override public Uri getUrl() { return Uri.parse(url); }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return true; }
      @Override public boolean hasGesture() { return false; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
    };
  }
}
