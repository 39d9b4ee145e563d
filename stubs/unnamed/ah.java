// Stand-in for the app's obfuscated UI toolkit: ah holds the theme the drawing takes colours from.
package unnamed;

import java.util.Hashtable;

public class ah {
    private static final ah manager = new ah();
    private static Hashtable theme = new Hashtable();

    public static ah a() {
        return manager;
    }

    public void a(Hashtable applied) {
        theme = applied;
    }

    static int colour(String key, int fallback) {
        Integer colour = (Integer) theme.get(key);
        return colour == null ? fallback : colour.intValue();
    }
}
