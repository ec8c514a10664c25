// Stand-in for the app's web server (tests and the start command only).
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** Answers POST /Site/Ajax/&lt;Handler&gt;.ashx by handler + action, and plain GETs of files and registered routes. */
public class StubServer {
    public interface Action { Object run(Req r) throws Exception; }
    public interface Get { byte[] run(Map<String, String> query) throws Exception; }

    private static final Map<String, Action> ACTIONS = new HashMap<>();
    private static final Map<String, Get> GETS = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static boolean started;

    public static void on(String handler, String action, Action a) { ACTIONS.put(handler + "/" + action, a); }

    public static void get(String path, Get g) { GETS.put(path, g); }

    /** Puts the state back to the seed (tests start each from it). */
    public static synchronized void reset() throws Exception {
        Db.load(new File(System.getProperty("stub.seed", "stubs/seed.json")));
    }

    /** Starts once per JVM (a system property marks it, as test sandboxes may load this class more than once). */
    public static synchronized void start() {
        if (started || System.getProperty("stub.started") != null) return;
        try {
            Db.load(new File(System.getProperty("stub.seed", "stubs/seed.json")));
            AccountActions.register(); CertActions.register(); InfoActions.register();
            ProductActions.register(); PurchaseActions.register(); CartActions.register(); OrderActions.register();
            String ip = System.getProperty("stub.ip", "127.0.0.1");
            HttpServer http = HttpServer.create(new InetSocketAddress(ip, 80), 50);
            http.createContext("/", StubServer::handle);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            String ks = System.getProperty("stub.keystore");
            if (ks != null) {
                KeyStore store = KeyStore.getInstance("PKCS12");
                try (InputStream in = new FileInputStream(ks)) { store.load(in, "changeit".toCharArray()); }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(store, "changeit".toCharArray());
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                warmUp(ssl);
                HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                https.createContext("/", StubServer::handle);
                https.setExecutor(Executors.newCachedThreadPool());
                https.start();
            }
            started = true;
            System.setProperty("stub.started", ip);
            System.out.println("[stub] listening on " + ip + " (http 80" + (ks != null ? ", https 443)" : ")"));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /**
     * Loads the JDK's TLS classes while no Conscrypt provider is installed: under Robolectric, Conscrypt comes first and
     * the JDK's TLS setup fails on curves it does not handle.
     */
    private static void warmUp(SSLContext ssl) {
        List<Provider> moved = new ArrayList<>();
        for (Provider p : Security.getProviders()) if (p.getName().startsWith("Conscrypt")) moved.add(p);
        for (Provider p : moved) Security.removeProvider(p.getName());
        try {
            ssl.createSSLEngine();
        } finally {
            for (int i = moved.size() - 1; i >= 0; i--) Security.insertProviderAt(moved.get(i), 1);
        }
    }

    private static void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/Site/Ajax/") && path.endsWith(".ashx")) {
                answer(ex, 200, "application/json; charset=utf-8", post(ex, path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            System.out.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI());
            Get g = GETS.get(path);
            byte[] body;
            if (g != null) {
                synchronized (Db.class) { body = g.run(Req.parseQuery(ex.getRequestURI().getRawQuery())); }
                answer(ex, body == null ? 404 : 200, "application/vnd.ms-excel", body == null ? new byte[0] : body);
                return;
            }
            File f = Db.served(path);
            if (f == null) { answer(ex, 404, "text/plain", new byte[0]); return; }
            String type = URLConnection.guessContentTypeFromName(f.getName());
            if (type == null) type = "application/octet-stream";
            else if (type.startsWith("text/")) type += "; charset=utf-8";
            answer(ex, 200, type, Files.readAllBytes(f.toPath()));
        } catch (Exception e) {
            e.printStackTrace();
            try { answer(ex, 500, "text/plain", new byte[0]); } catch (Exception ignored) { }
        } finally {
            ex.close();
        }
    }

    private static String post(HttpExchange ex, String path) {
        String handler = path.substring("/Site/Ajax/".length(), path.length() - ".ashx".length());
        Object out;
        Req r = null;
        try {
            r = new Req(ex);
            String action = r.param("action");
            Action a = ACTIONS.get(handler + "/" + action);
            if (!com.sytavel.jandl.baixian.base.Constant.SIGN_VALUE.equals(r.param("sign"))
                    || !com.sytavel.jandl.baixian.base.Constant.TIME_VALUE.equals(r.param("time"))
                    || !"app".equals(r.param("request_type"))) {
                out = Db.reply(0, "非法请求");
            } else if (a == null) {
                out = Db.reply(0, "未知操作");
            } else {
                synchronized (Db.class) { out = a.run(r); }
            }
        } catch (Fail f) {
            out = Db.reply(0, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out = Db.reply(0, "服务器错误");
        }
        JsonObject reply = GSON.toJsonTree(out).getAsJsonObject();
        System.out.println("[stub] POST " + path + " " + r + " -> " + Db.s(reply, "code") + " " + Db.s(reply, "msg"));
        return GSON.toJson(reply);
    }

    private static void answer(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
