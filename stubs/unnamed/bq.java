// Stand-in for the app's obfuscated UI toolkit: bq is a dialog, a form that y() shows until A().
package unnamed;

public class bq extends bn {
    boolean disposed;
    boolean closesOnCommand = true;

    public bq(String title) {
        super(title);
    }

    /** Whether a command closes the dialog after its listener ran. */
    public void u(boolean closes) {
        closesOnCommand = closes;
    }

    public void A() {
        disposed = true;
    }

    /** Shows the dialog, handles events until A(), then shows the form shown before. */
    public void y() {
        bn before = aa.current.form;
        disposed = false;
        super.y();
        aa.current.loop(this);
        before.y();
    }
}
