// Stand-in for the app's obfuscated UI toolkit: i is a container, its parts side by side.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class i extends ak {
    final Vector parts = new Vector();

    public i(bp layout) {
    }

    /** Adds a part at "West" (first) or "East" (after the others). */
    public void a(Object place, ak part) {
        part.parent = this;
        parts.insertElementAt(part, "West".equals(place) ? 0 : parts.size());
    }

    void focusables(Vector found) {
        for (int n = 0; n < parts.size(); ++n) {
            ((ak) parts.elementAt(n)).focusables(found);
        }
    }

    int paint(Graphics g, int x, int y, int w, ak focused) {
        int height = 0;
        for (int n = 0; n < parts.size(); ++n) {
            int width = w / parts.size();
            height = Math.max(height, ((ak) parts.elementAt(n)).paint(g, x + n * width, y, width, focused));
        }
        return height;
    }
}
