// Stand-in for the app's obfuscated UI toolkit: bu is a text field, edited in an lcdui TextBox.
package unnamed;

public class bu extends bl {
    public bu(String text) {
        super(text);
    }

    public String e_4() {
        return text;
    }

    public void a_9(String text) {
        this.text = text;
    }

    String text() {
        return "[" + text + "]";
    }
}
