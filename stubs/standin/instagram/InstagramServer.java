// Stand-in for Instagram's (and Facebook's) web servers, which can't be had here: a local HTTP
// server on loopback for tests and tries. It answers each path with the JSON, page or media bytes
// it was handed, and its sign-in page sets the session cookies (sessionid, ds_user_id, csrftoken)
// that the app's sign-in reads. The app reaches it through its "instagram_host" setting.
package standin.instagram;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InstagramServer implements AutoCloseable {
    public static final String LOGIN_PATH = "/accounts/login/";
    private final HttpServer server;
    private final Map<String, byte[]> bodies = new ConcurrentHashMap<>();

    public InstagramServer(String userId, String sessionId) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bodies.put(LOGIN_PATH, "<html><body>Signed in</body></html>".getBytes(StandardCharsets.UTF_8));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Any request to the sign-in path, whatever its method or form, gets these cookies
            // with no credentials checked, as Instagram's would be; with sessionId abc the
            // csrftoken is csrf-abc.
            if (path.equals(LOGIN_PATH)) {
                exchange.getResponseHeaders().add("Set-Cookie", "sessionid=" + sessionId + "; Path=/");
                exchange.getResponseHeaders().add("Set-Cookie", "ds_user_id=" + userId + "; Path=/");
                exchange.getResponseHeaders().add("Set-Cookie", "csrftoken=csrf-" + sessionId + "; Path=/");
            }
            byte[] body = bodies.get(path);
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    /** The address the app's "instagram_host" setting takes, ending with a slash. */
    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Answers path with body, sent as UTF-8, from now on, and returns its full address. */
    public String serve(String path, String body) {
        return serve(path, body.getBytes(StandardCharsets.UTF_8));
    }

    /** Answers path with these bytes, such as an image or a video, from now on. */
    public String serve(String path, byte[] body) {
        bodies.put(path, body);
        return host() + path.substring(1);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
