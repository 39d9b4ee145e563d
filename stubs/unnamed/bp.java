// Stand-in for the app's obfuscated UI toolkit: bp is the border layout of a container.
package unnamed;

public class bp {
}
