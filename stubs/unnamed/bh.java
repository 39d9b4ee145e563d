// Stand-in for the app's obfuscated UI toolkit: bh is a list, each row drawn by its renderer.
package unnamed;

import javax.microedition.lcdui.Graphics;

public class bh extends ak {
    final aq model = new aq();
    bw renderer;
    int selected;

    public void a(Object item) {
        model.items.addElement(item);
    }

    public void a(bw renderer) {
        this.renderer = renderer;
    }

    public int b() {
        return selected = Math.max(0, Math.min(selected, model.a() - 1));
    }

    public aq a_14() {
        return model;
    }

    /** A look setting that the stand-in does not draw. */
    public void m(int setting) {
    }

    /** A look setting that the stand-in does not draw. */
    public void m(boolean setting) {
    }

    /** Moves the selection by step; false when it would leave the list. */
    boolean move(int step) {
        int next = b() + step;
        if (next < 0 || next >= model.a()) {
            return false;
        }
        selected = next;
        return true;
    }

    int paint(Graphics g, int x, int y, int w, ak focused) {
        int top = y;
        for (int n = 0; n < model.a(); ++n) {
            y += renderer.a(this, model.a(n), n, n == b() && focused == this).paint(g, x, y, w, null);
        }
        if (model.a() == 0 && focused == this) {
            y += renderer.b().paint(g, x, y, w, null);
        }
        return y - top;
    }
}
