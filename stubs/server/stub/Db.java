// Stand-in for the app's web server (tests and the start command only).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The server state, in memory: top-level keys of the seed are tables (arrays of records). */
public class Db {
    private static JsonObject root = new JsonObject();
    private static File seedFiles, uploads;
    private static int saved;

    static void load(File seed) throws Exception {
        try (Reader in = Files.newBufferedReader(seed.toPath(), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        }
        seedFiles = new File(seed.getAbsoluteFile().getParentFile(), "files");
        uploads = Files.createTempDirectory("stub-uploads").toFile();
    }

    public static JsonArray table(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** A field as text ("" when absent or null). */
    public static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A field as int (0 when absent or not a number). */
    public static int intOf(JsonObject o, String key) {
        try { return (int) Double.parseDouble(s(o, key)); } catch (NumberFormatException e) { return 0; }
    }

    public static JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(s(o, key))) return o;
        }
        return null;
    }

    public static List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || (o.has(key) && value.equals(s(o, key)))) out.add(o);
        }
        return out;
    }

    public static int nextId(String table, String key) {
        int max = 0;
        for (JsonElement e : table(table)) {
            try { max = Math.max(max, Integer.parseInt(s(e.getAsJsonObject(), key))); } catch (NumberFormatException ignored) { }
        }
        return max + 1;
    }

    /** Copies an upload under the served folder; returns its path ("/UploadFile/&lt;folder&gt;/&lt;name&gt;"), null without upload. */
    public static String save(File upload, String folder) throws Exception {
        if (upload == null) return null;
        String name = upload.getName(), ext = name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
        String path = "/UploadFile/" + folder + "/" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++saved) + ext;
        File to = new File(uploads, path);
        to.getParentFile().mkdirs();
        Files.copy(upload.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return path;
    }

    /** The file a GET path names: an upload, else a seed file under stubs/files/; null when none. */
    static File served(String path) throws Exception {
        if (path.contains("..")) return null;
        for (File dir : new File[]{uploads, seedFiles}) {
            File f = new File(dir, path);
            if (f.isFile()) return f;
        }
        return null;
    }

    public static JsonObject ok(String msg) { return reply(1, msg); }

    /** {code:1, msg, data}. */
    public static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = reply(1, msg);
        o.add("data", data);
        return o;
    }

    static JsonObject reply(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    /** One page (1-based) of rows, each with its 1-based "row" number; msg "暂无数据" when the page is empty. */
    public static JsonObject page(List<JsonObject> rows, int page, int pagesize) {
        page = Math.max(page, 1);
        pagesize = pagesize < 1 ? 10 : pagesize;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * pagesize; i < rows.size() && i < page * pagesize; i++) {
            JsonObject row = rows.get(i).deepCopy();
            row.addProperty("row", i + 1);
            data.add(row);
        }
        JsonObject o = ok(data.size() == 0 ? "暂无数据" : "获取成功", data);
        o.addProperty("page", page);
        o.addProperty("pagesize", pagesize);
        o.addProperty("allcount", rows.size());
        return o;
    }

    /** page() at the request's page and pageSize. */
    static JsonObject page(List<JsonObject> rows, Req r) { return page(rows, r.intParam("page", 1), r.intParam("pageSize", 10)); }

    public static String now() { return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()); }
}
