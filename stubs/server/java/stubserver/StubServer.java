// Stand-in for the app's SOAP backend (student/teacher/train/company .asmx services), the file
// host for uploads and the IP lookup: a small HTTP server on localhost for running and testing the app.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4);
    private final Store store;
    private final Api api;

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.api = new Api(store);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with the seed data of stubs/server/seed.json. */
    public static StubServer start(int port) throws IOException {
        String seed = System.getProperty("ok99.seed", "stubs/server/seed.json");
        File data = Files.createTempDirectory("ok99-stub-data").toFile();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        final StubServer s = new StubServer(http, new Store(new File(seed), data));
        http.createContext("/", ex -> {
            try {
                s.handle(ex);
            } catch (Throwable t) {
                t.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        http.setExecutor(s.pool);
        http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The record store, so tests can read what a request changed. */
    public Store store() {
        return store;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        String base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null
                ? ex.getRequestHeaders().getFirst("Host") : "localhost:" + port());
        if ("POST".equals(method) && path.endsWith(".asmx")) {
            String endpoint = path.substring(path.lastIndexOf('/') + 1, path.length() - 5);
            String xml = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String body;
            Soap.Call call;
            try {
                call = Soap.parse(xml);
            } catch (Exception e) {
                send(ex, 400, "text/plain", ("bad SOAP request: " + e).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject out = api.call(endpoint, call.method, call.values, base);
            body = Soap.reply(call.method, out.toString());
            System.out.println("[stub] " + endpoint + "." + call.method + " " + call.values.get("UserName")
                    + " -> res " + out.get("res"));
            send(ex, 200, "application/soap+xml; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } else if ("GET".equals(method) && path.equals("/ipJson.jsp")) {
            JsonObject o = new JsonObject();
            String ip = ex.getRemoteAddress().getAddress().getHostAddress();
            o.addProperty("ip", ip);
            o.addProperty("pro", "");
            o.addProperty("city", "");
            o.addProperty("addr", store.app().has("IpAddr") ? store.app().get("IpAddr").getAsString() : "");
            o.addProperty("err", "");
            send(ex, 200, "text/html; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
        } else if ("GET".equals(method) && path.startsWith("/files/")) {
            File f = new File(store.dataDir(), path.substring(7));
            if (path.contains("..") || !f.isFile()) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = Files.probeContentType(f.toPath());
            send(ex, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(f.toPath()));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        StubServer s = start(port);
        System.out.println("ok99 stub server on http://localhost:" + s.port()
                + " (endpoints /student.asmx /teacher.asmx /train.asmx /company.asmx; uploads in "
                + s.store.dataDir() + ")");
    }
}
