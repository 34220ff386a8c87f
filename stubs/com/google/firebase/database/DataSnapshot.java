// Stand-in for the realtime database client: the data read at a path, a JSON object, array or value.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    public final String key;
    /** A JSONObject, a JSONArray, a plain value, or null where nothing is stored. */
    public final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public long getChildrenCount() {
        return getChildren().size();
    }

    public Object getValue() {
        return value;
    }

    /** The data under the key; an array's items are keyed 0, 1, 2... */
    DataSnapshot child(String key) {
        for (DataSnapshot child : getChildren()) {
            if (child.key.equals(key)) {
                return child;
            }
        }
        return new DataSnapshot(key, null);
    }

    public List<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int index = 0; index < array.length(); index++) {
                children.add(new DataSnapshot(String.valueOf(index), array.opt(index)));
            }
        } else if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                children.add(new DataSnapshot(key, object.opt(key)));
            }
        }
        return children;
    }
}
