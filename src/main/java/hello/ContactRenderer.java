/*
 * Draws each Contact row as its name followed by its address in parentheses, with the background
 * color chosen by selection and row parity.
 */
package hello;

import unnamed.ak;
import unnamed.bh;
import unnamed.bl;
import unnamed.bw;

final class ContactRenderer extends bl implements bw {
    public ContactRenderer() {
        super("");
    }

    public final ak a(bh componentList, Object value, int index, boolean isSelected) {
        Contact contact = (Contact)value;
        // For example, name Home with address abc shows as Home (abc).
        this.a_8(contact.getName() + " (" + contact.getAddress() + ")");
        this.l(isSelected);

        if (isSelected) {
            // Selected rows use 0xD9E9FA; other rows use 0xFFFFFF at even indices and 0xFAEAD0 at
            // odd ones, so index 3 gets 0xFAEAD0.
            this.a_10().a(0xD9E9FA);
        } else
	        if (index % 2 == 0) {
            	this.a_10().a(0xFFFFFF);
        	} else {
              	this.a_10().a(0xFAEAD0);
        	}

        return this;
    }

    public final ak b() {
        this.a_8("");
        this.l(true);
        return this;
    }
}
