// Stand-in of the app's backend (stubs/backend), used by the tests and by the README's start command.
// A small HTTP server on 127.0.0.1 (the JDK's built-in com.sun.net.httpserver) answering the app's
// REST calls under /api/mobile/ from in-memory state seeded from seed.json.
package backend;

import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    static final String SESSION_COOKIE = "SESSION";

    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendState state;
    private final Router router;

    private BackendServer(HttpServer server, ExecutorService executor, BackendState state, Router router) {
        this.server = server;
        this.executor = executor;
        this.state = state;
        this.router = router;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the state seeded from seed.json. */
    public static BackendServer start(int port) {
        return start(port, BackendState.fromSeed());
    }

    private static BackendServer start(int port, BackendState state) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            Router router = new Router(state);
            SessionRoutes.register(router);
            PostRoutes.register(router);
            ReviewRoutes.register(router);
            SocialRoutes.register(router);
            TaskRoutes.register(router);
            server.createContext("/", router);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.start();
            return new BackendServer(server, executor, state, router);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:&lt;port&gt;/api/mobile/ — the Retrofit base URL the app's hosts are pointed at. */
    public String baseUrl() {
        return origin() + "api/mobile/";
    }

    /** http://127.0.0.1:&lt;port&gt;/ — the root, for the web-connect pages (connect/twitter, connect/linkedin) and the Google host (v1/). */
    public String origin() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public BackendState state() {
        return state;
    }

    /** "METHOD /path" of every request received so far, in order (a copy). */
    public List<String> requests() {
        synchronized (router.requests) {
            return new java.util.ArrayList<>(router.requests);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** A small PNG standing in for images nothing was uploaded for (seeded attachments, logos, screenshots). */
    static byte[] placeholderPng(int width, int height, long seed) {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((seed % 360) / 360f, 0.35f, 0.9f)));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
