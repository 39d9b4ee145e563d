/*
 * Single-field text dialog used to add and edit items; the caller calls y() and then reads getText
 * and getCancelled. Every event ends in A(). cancelled becomes true only for the Cancel button or
 * a command with id 2, so the OK button and command id 1 leave it false.
 */
package hello;

import unnamed.al;
import unnamed.au;
import unnamed.az;
import unnamed.bl;
import unnamed.bp;
import unnamed.bq;
import unnamed.bu;
import unnamed.bv;
import unnamed.h;
import unnamed.i;

public final class TextInputDialog extends bq implements az {
    private bu textField;
    private h okButton, cancelButton;
    private boolean cancelled = false;

    public TextInputDialog(String title, String initialValue) {
        super(title);
        
        a(new bv(2));
        
        a_15(new bl("Text: "));
        this.textField = new bu(initialValue);
        
        a_15(textField);
        i buttonContainer = new i(new bp());
        this.okButton = new h("OK");
        this.okButton.a(this);
        this.cancelButton = new h("Cancel");
        this.cancelButton.a(this);

        buttonContainer.a("West", this.okButton);
        buttonContainer.a("East", this.cancelButton);
        a_15(buttonContainer);

        f(new au("OK", 1));
        f(new au("Cancel", 2));

        a(this);
    }

    public final void a(al evt) {
        if (evt.a() == this.cancelButton) {
            this.cancelled = true;
        } else {
            // Events from neither button are treated as commands, and their au id decides cancel.
            if (evt.a() != this.okButton) {
                au cmd = evt.a_2();

                if (cmd.a() == 2) {
                    this.cancelled = true;
                }
            }
        }

        A();
    }

    public final String getText() {
        return this.textField.e_4();
    }

    public final boolean getCancelled() {
        return this.cancelled;
    }
}
