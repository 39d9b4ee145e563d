// Stand-in for the app's obfuscated UI toolkit: ac is a check box.
package unnamed;

public class ac extends bl {
    boolean ticked;

    public ac(String text) {
        super(text);
    }

    public void a(boolean ticked) {
        this.ticked = ticked;
    }

    String text() {
        return (ticked ? "[x] " : "[ ] ") + text;
    }
}
