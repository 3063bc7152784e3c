/*
 * A Gson adapter for untyped JSON. read walks the token stream recursively, building a
 * LinkedTreeMap for each object and an ArrayList for each array. write does the reverse for maps,
 * lists, numbers and booleans, and writes any other value as its string form. Whole numbers come
 * back as Long wherever they fit.
 */
package lib.support.util.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON into maps, lists and plain values, keeping whole numbers as Long (Gson's default
 * turns every number into a Double).
 */
public class JsonTypeAdapter extends TypeAdapter<Object> {

    @Override
    public Object read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(read(in));
                }
                in.endArray();
                return list;
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedTreeMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), read(in));
                }
                in.endObject();
                return map;
            case STRING:
                return in.nextString();
            case NUMBER:
                // The number is taken as its raw text, so a whole value can be parsed exactly as a
                // long before any double rounding.
                String number = in.nextString();
                try {
                    // Example: "42" returns 42L, while "1.5" fails here and becomes the double
                    // 1.5.
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    // not a plain whole number; handled as a double below
                }
                double value = Double.parseDouble(number);
                // A double with no fractional part inside the long range is narrowed too, so "3.0"
                // gives 3L and "1e3" gives 1000L. An out-of-range value such as "1e20" stays a
                // double.
                if (value == Math.rint(value) && Math.abs(value) < Long.MAX_VALUE) {
                    return (long) value;
                }
                return value;
            case BOOLEAN:
                return in.nextBoolean();
            case NULL:
                in.nextNull();
                return null;
            default:
                // Name and end tokens are consumed inside the object and array branches, so any
                // other token here stops the read with an exception.
                throw new IllegalStateException("Unexpected JSON token " + token);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else if (value instanceof Map) {
            out.beginObject();
            // Entries are written in the map's own iteration order, each value through the same
            // recursive write.
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                out.name(entry.getKey());
                write(out, entry.getValue());
            }
            out.endObject();
        } else if (value instanceof List) {
            out.beginArray();
            for (Object item : (List<Object>) value) {
                write(out, item);
            }
            out.endArray();
        } else if (value instanceof Number) {
            out.value((Number) value);
        } else if (value instanceof Boolean) {
            out.value((Boolean) value);
        } else {
            // Any other type, such as a String or an enum, is written as its String.valueOf text.
            out.value(String.valueOf(value));
        }
    }
}
