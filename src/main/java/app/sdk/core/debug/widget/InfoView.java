/*
 * RecyclerView that flattens a JSON tree into a list of rows and draws each row with a
 * JsonItemView. setJsonData or setData clears the rows, walks the value depth first through
 * addObject, addArray and addValue, then notifies the adapter. Each Row keeps its nesting depth,
 * key, display text and color. A nested object or array adds an opening brace row and then its
 * children one level deeper, with no closing row. The inner RowAdapter reads the shared rows list
 * and text size, indents each row by its depth and wires each value's tap to the listener.
 */
package app.sdk.core.debug.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.sdk.core.widget.jsonviewer.style.ColorRes2;
import app.sdk.core.widget.jsonviewer.view.JsonItemView;

/**
 * Debug list that shows JSON (or a map) as indented "key: value" rows; a tap on a value is
 * reported to the OnValueClickListener.
 */
public class InfoView extends RecyclerView {

    public interface OnValueClickListener {
        void onValueClick(JsonItemView itemView);
    }

    /**
     * One flattened line: depth drives the indent, key is null for a bare value, and value is the
     * text shown on the right.
     */
    private static final class Row {
        final int depth;
        final String key;
        final String value;
        final int color;

        Row(int depth, String key, String value, int color) {
            this.depth = depth;
            this.key = key;
            this.value = value;
            this.color = color;
        }
    }

    private final List<Row> rows = new ArrayList<>();
    private float textSize = 12;
    private OnValueClickListener valueClickListener;

    public InfoView(@NonNull Context context) {
        this(context, null);
    }

    public InfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new RowAdapter());
    }

    public void setTextSize(float size) {
        textSize = size;
        // All rows are rebound, since the size is only applied in onBindViewHolder.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnValueClickListener(OnValueClickListener listener) {
        valueClickListener = listener;
    }

    /** Shows the JSON object or array in the text; text that is not JSON is shown as one row. */
    public void setJsonData(String json) {
        rows.clear();
        // Null becomes empty text, and surrounding whitespace is trimmed so the first character
        // decides between array and object.
        String text = json == null ? "" : json.trim();
        try {
            // A leading '[' selects array parsing and anything else is tried as an object, so "42"
            // fails and is shown as a single row.
            if (text.startsWith("[")) {
                addArray(new JSONArray(text), 0);
            } else {
                addObject(new JSONObject(text), 0);
            }
        } catch (JSONException e) {
            // Parsing fails before any row is added, so the whole text becomes the only row, with
            // no key.
            rows.add(new Row(0, null, text, ColorRes2.TEXT_COLOR));
        }
        getAdapter().notifyDataSetChanged();
    }

    public void setData(Map<?, ?> map) {
        rows.clear();
        // The map is wrapped in a JSONObject so it goes through the same walk as parsed JSON.
        addObject(new JSONObject(map), 0);
        getAdapter().notifyDataSetChanged();
    }

    private void addObject(JSONObject object, int depth) {
        // Rows follow the iteration order of keys().
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            addValue(key, object.opt(key), depth);
        }
    }

    private void addArray(JSONArray array, int depth) {
        for (int i = 0; i < array.length(); i++) {
            // Array elements are keyed by their index; ["a",true] gives rows "0": "a" and "1":
            // true.
            addValue(String.valueOf(i), array.opt(i), depth);
        }
    }

    private void addValue(String key, Object value, int depth) {
        if (value instanceof JSONObject) {
            // The brace row stands for the whole nested object and its children follow at depth +
            // 1, so {"a":{"b":1}} gives a: { at depth 0 and b: 1 at depth 1.
            rows.add(new Row(depth, key, "{", ColorRes2.BRACES_COLOR));
            addObject((JSONObject) value, depth + 1);
        } else if (value instanceof JSONArray) {
            rows.add(new Row(depth, key, "[", ColorRes2.BRACES_COLOR));
            addArray((JSONArray) value, depth + 1);
        } else if (value == null || value == JSONObject.NULL) {
            rows.add(new Row(depth, key, "null", ColorRes2.NULL_COLOR));
        } else if (value instanceof Number) {
            rows.add(new Row(depth, key, value.toString(), ColorRes2.NUMBER_COLOR));
        } else if (value instanceof Boolean) {
            rows.add(new Row(depth, key, value.toString(), ColorRes2.BOOLEAN_COLOR));
        } else {
            // Any other value is shown quoted as a string.
            rows.add(new Row(depth, key, "\"" + value + "\"", ColorRes2.TEXT_COLOR));
        }
    }

    private final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            JsonItemView itemView = new JsonItemView(parent.getContext());
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Row row = rows.get(position);
            JsonItemView itemView = (JsonItemView) holder.itemView;
            itemView.setTextSize(textSize);
            itemView.hideIcon();
            // The indent is 12 dp per level, converted to pixels for this display, so depth 2
            // gives 24 dp.
            int indent = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12 * row.depth,
                    getResources().getDisplayMetrics());
            itemView.setPadding(indent, 0, 0, 0);
            // Keyless rows, which come only from text that failed to parse, hide the key column.
            if (row.key == null) {
                itemView.hideLeftText();
            } else {
                itemView.setLeftText("\"" + row.key + "\": ");
            }
            itemView.setRightText(row.value);
            itemView.setRightColor(row.color);
            // The listener is read at tap time rather than bind time, so a listener set later also
            // works for rows already shown.
            itemView.setRightTextClickListener(v -> {
                if (valueClickListener != null) {
                    valueClickListener.onValueClick(itemView);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
