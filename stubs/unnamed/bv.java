// Stand-in for the app's obfuscated UI toolkit: bv is the box layout of a form.
package unnamed;

public class bv {
    public bv(int axis) {
    }
}
