// Stand-in for the app's obfuscated UI toolkit: au is a command, carried as an lcdui Command.
package unnamed;

import javax.microedition.lcdui.Command;

public class au extends Command {
    private final int id;

    public au(String label, int id) {
        super(label, Command.SCREEN, id);
        this.id = id;
    }

    public int a() {
        return id;
    }
}
