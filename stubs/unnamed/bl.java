// Stand-in for the app's obfuscated UI toolkit: bl is a label.
package unnamed;

public class bl extends ak {
    String text;

    public bl(String text) {
        this.text = text;
    }

    public void a_8(String text) {
        this.text = text;
    }

    String text() {
        return text;
    }
}
