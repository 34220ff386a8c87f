// Stand-in for the realtime database client: a node of the data tree, a JSON object, array or value.
package c.c.d.i.q;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class n {
    /** A JSONObject, a JSONArray, a plain value, or null where nothing is stored. */
    public final Object value;

    public n(Object value) {
        this.value = value;
    }

    /** The number of children. */
    public long p() {
        return children().size();
    }

    public Object getValue() {
        return value;
    }

    /** The node under the key; an array's items are keyed 0, 1, 2... */
    public n child(String key) {
        for (m child : children()) {
            if (child.key.equals(key)) {
                return child.node;
            }
        }
        return new n(null);
    }

    public List<m> children() {
        List<m> children = new ArrayList<>();
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int index = 0; index < array.length(); index++) {
                children.add(new m(String.valueOf(index), new n(array.opt(index))));
            }
        } else if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                children.add(new m(key, new n(object.opt(key))));
            }
        }
        return children;
    }
}
