// Stand-in for the app's obfuscated JSON library: ad is the checked exception for bad JSON.
package unnamed;

public class ad extends Exception {
    ad(Exception cause) {
        super(cause.getMessage());
    }
}
