// Stand-in for the app's obfuscated JSON library: at is a JSON array of objects, handed on to
// org.json.
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

public class at {
    private final JSONArray array;

    public at() {
        array = new JSONArray();
    }

    public at(String text) throws ad {
        try {
            array = new JSONArray(text);
        } catch (JSONException e) {
            throw new ad(e);
        }
    }

    public int a() {
        return array.length();
    }

    public bz a(int index) {
        return new bz(array.getJSONObject(index));
    }

    public void a(Object value) {
        array.put(value instanceof bz ? ((bz) value).object : value);
    }

    public String toString() {
        return array.toString();
    }
}
