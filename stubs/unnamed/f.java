// Stand-in for the app's obfuscated URL encoder: f encodes a form or query value.
package unnamed;

import java.io.IOException;
import java.net.URLEncoder;

public class f {
    public static String a(String value) throws IOException {
        return URLEncoder.encode(value, "UTF-8");
    }
}
