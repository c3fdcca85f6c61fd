/*
 * Stands in for the shop's API server, which can't be had: JSON helpers of the stub server.
 * JSON goes through Moshi's generic Map/List adapter; numbers read back as Long when integral.
 */
package shopstub;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private static final JsonAdapter<Object> ADAPTER = new Moshi.Builder().build().adapter(Object.class).serializeNulls();

    private Json() {
    }

    /** Parses JSON text into Map/List/String/Long/Double/Boolean values; blank text gives null. */
    static Object parse(String text) throws IOException {
        if (text == null || text.isBlank()) return null;
        return normalize(ADAPTER.fromJson(text));
    }

    static String write(Object value) {
        return ADAPTER.toJson(value);
    }

    /** Integral doubles become Longs, so ids and counts are written without ".0". */
    @SuppressWarnings("unchecked")
    static Object normalize(Object value) {
        if (value instanceof Double) {
            double d = (Double) value;
            return d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15 ? (Object) (long) d : value;
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((k, v) -> out.put(k, normalize(v)));
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object v : (List<Object>) value) out.add(normalize(v));
            return out;
        }
        return value;
    }

    /** A map from alternating keys and values: map("a", 1, "b", 2). */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> obj(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object value) {
        return value instanceof List ? (List<Object>) value : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> objects(Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(value)) if (o instanceof Map) out.add((Map<String, Object>) o);
        return out;
    }

    static String str(Object value, String fallback) {
        if (value == null) return fallback;
        return value instanceof Double || value instanceof Long ? String.valueOf(value) : value.toString();
    }

    static String str(Object value) {
        return str(value, null);
    }

    static double num(Object value, double fallback) {
        if (value instanceof Number) return ((Number) value).doubleValue();
        try {
            return value == null ? fallback : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static boolean bool(Object value, boolean fallback) {
        if (value instanceof Boolean) return (Boolean) value;
        return value == null ? fallback : Boolean.parseBoolean(value.toString());
    }

    /** Reads a nested value along a path of keys: at(body, "params", "storeId"). */
    static Object at(Object root, String... keys) {
        Object cur = root;
        for (String k : keys) {
            if (!(cur instanceof Map)) return null;
            cur = ((Map<?, ?>) cur).get(k);
        }
        return cur;
    }
}
