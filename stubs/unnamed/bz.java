// Stand-in for the app's obfuscated JSON library: bz is a JSON object, handed on to org.json.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class bz {
    final JSONObject object;

    public bz() {
        object = new JSONObject();
    }

    bz(JSONObject object) {
        this.object = object;
    }

    public bz(String text) throws ad {
        try {
            object = new JSONObject(text);
        } catch (JSONException e) {
            throw new ad(e);
        }
    }

    public void a(String key, Object value) throws ad {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new ad(e);
        }
    }

    public void a(String key, long value) throws ad {
        a(key, Long.valueOf(value));
    }

    /** The string at key, or "" when there is none. */
    public String a_3(String key) {
        return object.optString(key);
    }

    public boolean a_4(String key) {
        return object.has(key);
    }

    public long a_2(String key) {
        return object.optLong(key);
    }

    public String toString() {
        return object.toString();
    }
}
