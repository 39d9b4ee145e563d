// Stand-in for the app's obfuscated UI toolkit: bn is a form, its parts one under another.
package unnamed;

import java.util.Vector;

public class bn {
    final String title;
    final Vector parts = new Vector();
    final Vector commands = new Vector();
    az listener;
    int focus;

    public bn(String title) {
        this.title = title;
    }

    /** Layout: the stand-in always lays parts out one under another. */
    public void a(bv layout) {
    }

    public void a_15(ak part) {
        parts.addElement(part);
    }

    public void f(au command) {
        commands.addElement(command);
    }

    public void a(az listener) {
        this.listener = listener;
    }

    /** Transition: the stand-in shows forms without animation. */
    public void b(bi transition) {
    }

    public void y() {
        aa.current.show(this);
    }

    public void j_3() {
        aa.current.repaint();
    }

    Vector focusables() {
        Vector found = new Vector();
        for (int i = 0; i < parts.size(); ++i) {
            ((ak) parts.elementAt(i)).focusables(found);
        }
        return found;
    }
}
