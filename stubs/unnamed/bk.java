// Stand-in for the app's obfuscated UI toolkit: bk reads a theme file. A line without "=" names
// a theme; each "key=RRGGBB" line under it gives that theme a colour.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Vector;

public class bk {
    private final Vector names = new Vector();
    private final Hashtable themes = new Hashtable();

    public static bk a(String path) throws IOException {
        InputStream in = bk.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException(path);
        }
        bk file = new bk();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        Hashtable theme = null;
        for (String line; (line = reader.readLine()) != null;) {
            int equals = line.indexOf('=');
            if (equals >= 0) {
                theme.put(line.substring(0, equals).trim(),
                        Integer.valueOf(line.substring(equals + 1).trim(), 16));
            } else if (line.trim().length() > 0) {
                file.names.addElement(line.trim());
                file.themes.put(line.trim(), theme = new Hashtable());
            }
        }
        reader.close();
        return file;
    }

    public String[] a_2() {
        String[] result = new String[names.size()];
        names.copyInto(result);
        return result;
    }

    public Hashtable a_4(String name) {
        return (Hashtable) themes.get(name);
    }
}
