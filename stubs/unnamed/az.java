// Stand-in for the app's obfuscated UI toolkit: az is a listener of events.
package unnamed;

public interface az {
    void a(al event);
}
