// Stand-in of the app's backend (stubs/backend), used by the tests and by the README's start command.
// Small JSON helpers over Gson's tree model, which the state and the handlers share.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class J {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private J() {
    }

    /** obj("a", 1, "b", "x") builds {"a":1,"b":"x"}; values may be JsonElement, String, Number, Boolean, collections or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static List<JsonObject> list(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        }
        return out;
    }

    static List<JsonObject> list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement x : o.getAsJsonArray(key)) out.add(x.getAsJsonObject());
        return out;
    }

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    static long l(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsLong() : 0L;
    }

    static Long lOrNull(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsLong() : null;
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    static List<Long> longs(JsonObject o, String k) {
        List<Long> out = new ArrayList<>();
        if (has(o, k) && o.get(k).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsLong());
        }
        return out;
    }

    static JsonObject byKey(List<JsonObject> items, String key, long id) {
        for (JsonObject o : items) {
            if (has(o, key) && o.get(key).getAsLong() == id) return o;
        }
        return null;
    }

    static JsonObject byKey(List<JsonObject> items, String key, String value) {
        for (JsonObject o : items) {
            if (value != null && value.equals(s(o, key))) return o;
        }
        return null;
    }

    /** Removes from the JSON array under key every element whose key field equals id; returns whether one was removed. */
    static boolean removeByKey(JsonArray a, String key, long id) {
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            if (has(o, key) && o.get(key).getAsLong() == id) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    static boolean removeByKeyString(JsonArray a, String key, String value) {
        for (int i = 0; i < a.size(); i++) {
            if (value != null && value.equals(s(a.get(i).getAsJsonObject(), key))) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    static JsonElement parse(String text) {
        return com.google.gson.JsonParser.parseString(text);
    }
}
