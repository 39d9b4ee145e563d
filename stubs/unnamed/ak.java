// Stand-in for the app's obfuscated UI toolkit: ak is a component, one line high.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ak {
    /** A component's style: background colour, and its transparency (0: none drawn). */
    public static class Style {
        int background = -1;
        int opacity = 255;

        public void a(int colour) {
            background = colour;
        }

        public void e(int transparency) {
            opacity = transparency;
        }
    }

    final Style style = new Style();
    boolean focusLook;
    int alignment;
    ak parent;
    az listener;

    public Style a_10() {
        return style;
    }

    public void l(boolean focused) {
        focusLook = focused;
    }

    public void a(az listener) {
        this.listener = listener;
    }

    String text() {
        return "";
    }

    void focusables(Vector found) {
        if (this instanceof h || this instanceof bu || this instanceof bh) {
            found.addElement(this);
        }
    }

    /** Paints the component at x, y across width w and returns its height. */
    int paint(Graphics g, int x, int y, int w, ak focused) {
        int height = aa.font.getHeight() + 4;
        if (style.opacity != 0 && style.background >= 0) {
            g.setColor(style.background);
            g.fillRect(x, y, w, height);
        }
        g.setColor(ah.colour("fg", 0));
        int left = alignment == 4 ? (w - aa.font.stringWidth(text())) / 2 : 2;
        g.drawString(text(), x + left, y + 2, Graphics.TOP | Graphics.LEFT);
        if (focusLook || focused == this) {
            g.setColor(ah.colour("focus", 0x0000FF));
            g.drawRect(x, y, w - 1, height - 1);
        }
        return height;
    }
}
