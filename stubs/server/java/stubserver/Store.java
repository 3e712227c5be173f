// Stand-in for the app's SOAP backend: the record store. Tables of JSON records (each with a
// numeric "Id"), loaded from the one seed file stubs/server/seed.json; uploads go to a data folder.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> nextIds = new LinkedHashMap<>();
    private JsonObject app = new JsonObject();
    private final File dataDir;

    public Store(File seed, File dataDir) throws IOException {
        this.dataDir = dataDir;
        dataDir.mkdirs();
        try (InputStream in = seed != null && seed.isFile() ? Files.newInputStream(seed.toPath())
                : Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("seed.json not found: " + seed);
            load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    private void load(Reader r) {
        JsonObject root = new JsonParser().parse(r).getAsJsonObject();
        if (root.has("app")) app = root.getAsJsonObject("app");
        JsonObject t = root.getAsJsonObject("tables");
        for (Map.Entry<String, JsonElement> e : t.entrySet()) {
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement el : e.getValue().getAsJsonArray()) add(e.getKey(), el.getAsJsonObject());
        }
    }

    /** The seed's "app" section (version, server-wide settings). */
    public JsonObject app() {
        return app;
    }

    public File dataDir() {
        return dataDir;
    }

    private List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** A copy of all rows of a table (the rows themselves are live). */
    public synchronized List<JsonObject> list(String table) {
        return new ArrayList<>(table(table));
    }

    /** Rows whose fields equal the given values (compared as text); kv = key, value, key, value… */
    public synchronized List<JsonObject> where(String table, Object... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (matches(row, kv)) out.add(row);
        return out;
    }

    public synchronized JsonObject one(String table, Object... kv) {
        for (JsonObject row : table(table)) if (matches(row, kv)) return row;
        return null;
    }

    public JsonObject find(String table, Object id) {
        return one(table, "Id", id);
    }

    /** Adds a row, giving it the next Id when it has none. */
    public synchronized JsonObject add(String table, JsonObject row) {
        long next = nextIds.containsKey(table) ? nextIds.get(table) : 1;
        if (!row.has("Id") || row.get("Id").isJsonNull()) row.addProperty("Id", next);
        long id = row.get("Id").getAsLong();
        nextIds.put(table, Math.max(next, id + 1));
        table(table).add(row);
        return row;
    }

    public synchronized boolean remove(String table, JsonObject row) {
        return table(table).remove(row);
    }

    public synchronized int count(String table, Object... kv) {
        return where(table, kv).size();
    }

    static boolean matches(JsonObject row, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (!text(row.get((String) kv[i])).equals(String.valueOf(kv[i + 1]))) return false;
        }
        return true;
    }

    /** A field as text ("" for missing or null). */
    static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return "";
        if (e.isJsonPrimitive()) {
            if (e.getAsJsonPrimitive().isNumber()) {
                double d = e.getAsDouble();
                if (d == Math.rint(d) && !Double.isInfinite(d)) return String.valueOf((long) d);
            }
            return e.getAsString();
        }
        return e.toString();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject o : rows) a.add(o);
        return a;
    }
}
