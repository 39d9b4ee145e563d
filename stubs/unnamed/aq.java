// Stand-in for the app's obfuscated UI toolkit: aq is a list's model of items.
package unnamed;

import java.util.Vector;

public class aq {
    final Vector items = new Vector();

    public int a() {
        return items.size();
    }

    public Object a(int index) {
        return items.elementAt(index);
    }

    public void b(int index) {
        items.removeElementAt(index);
    }

    public void a_3() {
        items.removeAllElements();
    }

    public void a(int index, Object item) {
        items.setElementAt(item, index);
    }
}
