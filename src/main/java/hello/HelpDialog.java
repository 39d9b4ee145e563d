/*
 * Builds a fixed help box from two bl lines that point to the service site and one au with id 1;
 * its a handler ignores every event.
 */
package hello;

import unnamed.al;
import unnamed.au;
import unnamed.az;
import unnamed.bl;
import unnamed.bq;
import unnamed.bv;

public final class HelpDialog extends bq implements az {
    
    public HelpDialog() {
        super("Help");
        a(new bv(2));
        
        a_15(new bl("Visit"));
        a_15(new bl("http://lists.example"));
        
        f(new au("OK", 1));

        a(this);
    }

    public final void a(al evt) {
    }
}
