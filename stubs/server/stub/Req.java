// Stand-in for the app's web server (tests and the start command only).
package stub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: query + form-urlencoded or multipart/form-data parameters and uploaded files. */
public class Req {
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new HashMap<>();

    Req(HttpExchange ex) throws Exception {
        params.putAll(parseQuery(ex.getRequestURI().getRawQuery()));
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            String b = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            multipart(body, ("--" + b).getBytes(StandardCharsets.ISO_8859_1));
        } else {
            params.putAll(parseQuery(new String(body, StandardCharsets.ISO_8859_1)));
        }
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private void multipart(byte[] body, byte[] boundary) throws Exception {
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, boundary, headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2); // part ends with CRLF before the boundary
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (name != null) {
                if (filename == null) {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                } else if (content.length > 0) {
                    int dot = filename.lastIndexOf('.');
                    File f = File.createTempFile("upload", dot >= 0 ? filename.substring(dot) : "");
                    f.deleteOnExit();
                    Files.write(f.toPath(), content);
                    files.put(name, f);
                }
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(key + "=")) return part.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        if (from < 0) return -1;
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    public String param(String k) { return params.get(k); }

    public String need(String k) {
        String v = params.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数" + k);
        return v.trim();
    }

    public int intParam(String k, int def) {
        try { return Integer.parseInt(params.get(k).trim()); } catch (Exception e) { return def; }
    }

    public File file(String k) { return files.get(k); }

    public JsonObject userOrNull() {
        String id = params.get("LoginID");
        return id == null || id.isEmpty() ? null : Db.find("users", "LoginID", id);
    }

    public JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    @Override public String toString() {
        Map<String, String> shown = new LinkedHashMap<>(params);
        shown.keySet().removeAll(Arrays.asList("sign", "time", "request_type"));
        for (Map.Entry<String, File> f : files.entrySet()) shown.put(f.getKey(), "<file " + f.getValue().length() + " bytes>");
        return shown.toString();
    }
}
