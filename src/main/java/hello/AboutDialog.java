package hello;

import unnamed.al;
import unnamed.au;
import unnamed.az;
import unnamed.bl;
import unnamed.bq;
import unnamed.bv;

/**
 * Fixed text, with one OK command.
 */
public final class AboutDialog extends bq implements az {
    
    public AboutDialog() {
        super("About");
        a(new bv(2));

        a_15(new bl("Todoteria"));
        a_15(new bl("Version: 0.1.1"));
        a_15(new bl("URL: http://lists.example"));
        a_15(new bl("Example Studio (c) 2012"));
        
        f(new au("OK", 1));

        a(this);
    }

    /**
     * Every event is ignored, including the OK command's.
     */
    public final void a(al evt) {
    }
}
