// Stand-in for the app's obfuscated UI toolkit: bi is a slide transition, not animated here.
package unnamed;

public class bi {
    public static bi b(int type, boolean reverse, int milliseconds) {
        return new bi();
    }
}
