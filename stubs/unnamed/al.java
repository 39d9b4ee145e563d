// Stand-in for the app's obfuscated UI toolkit: al is an event, from a part or a command.
package unnamed;

public class al {
    private final Object source;
    private final au command;

    al(Object source, au command) {
        this.source = source;
        this.command = command;
    }

    public Object a() {
        return source;
    }

    public au a_2() {
        return command;
    }
}
