// Stand-in for the app's obfuscated UI toolkit: bw renders a list's rows; b() is the focus look.
package unnamed;

public interface bw {
    ak a(bh list, Object value, int index, boolean selected);

    ak b();
}
