// Stand-in for the app's obfuscated UI toolkit: h is a button; Fire on it tells its listener.
package unnamed;

public class h extends bl {
    public h(String text) {
        super(text);
    }

    /** Alignment of the text; 4 centres it. */
    public void d(int alignment) {
        this.alignment = alignment;
    }

    String text() {
        return "<" + text + ">";
    }
}
