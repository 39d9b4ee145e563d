// Stand-in for the app's obfuscated UI toolkit (package unnamed), written from the app's calls.
// aa is the toolkit's host: one lcdui Canvas that shows the form in front, takes its keys and
// carries its commands, and one event thread that handles every key and command in order.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class aa extends Canvas implements CommandListener, Runnable {
    static aa current;
    static final Font font = Font.getDefaultFont();
    static final Command done = new Command("OK", Command.OK, 1);

    final Display display;
    final Vector queue = new Vector();
    boolean idle;
    bn form;
    private bu edited;
    TextBox editor;

    private aa(Display display) {
        this.display = display;
        setCommandListener(this);
    }

    public static void a(MIDlet midlet) {
        current = new aa(Display.getDisplay(midlet));
        new Thread(current).start();
    }

    public void keyPressed(int keyCode) {
        put(Integer.valueOf(keyCode));
    }

    public void commandAction(Command command, Displayable shown) {
        put(command);
    }

    synchronized void put(Object event) {
        queue.addElement(event);
        notifyAll();
    }

    private synchronized Object take() throws InterruptedException {
        while (queue.isEmpty()) {
            idle = true;
            wait();
        }
        idle = false;
        Object event = queue.firstElement();
        queue.removeElementAt(0);
        return event;
    }

    public void run() {
        loop(null);
    }

    /** Handles events until the dialog is disposed, or for ever when there is none. */
    void loop(bq dialog) {
        while (dialog == null || !dialog.disposed) {
            try {
                Object event = take();
                if (event instanceof Command) {
                    command((Command) event);
                } else {
                    key(((Integer) event).intValue());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            repaint();
        }
    }

    private void command(Command command) {
        if (editor != null) {
            edited.a_9(editor.getString());
            editor = null;
            display.setCurrent(this);
            return;
        }
        bn shown = form;
        shown.listener.a(new al(command, (au) command));
        if (shown instanceof bq && ((bq) shown).closesOnCommand) {
            ((bq) shown).A();
        }
    }

    private void key(int keyCode) {
        Vector parts = form.focusables();
        if (parts.isEmpty()) {
            return;
        }
        ak focused = (ak) parts.elementAt(form.focus);
        int action = getGameAction(keyCode);
        int step = action == DOWN || action == RIGHT ? 1 : -1;
        int next = form.focus + step;
        boolean inside = next >= 0 && next < parts.size();
        if (action == FIRE && focused instanceof bu) {
            edited = (bu) focused;
            editor = new TextBox(form.title, edited.e_4(), 1000, TextField.ANY);
            editor.addCommand(done);
            editor.setCommandListener(this);
            display.setCurrent(editor);
        } else if (action == FIRE && focused.listener != null) {
            focused.listener.a(new al(focused, null));
        } else if ((action == UP || action == DOWN)
                && !(focused instanceof bh && ((bh) focused).move(step)) && inside) {
            form.focus = next;
        } else if ((action == LEFT || action == RIGHT) && inside && focused.parent != null
                && ((ak) parts.elementAt(next)).parent == focused.parent) {
            form.focus = next;
        }
    }

    /** Its commands are swapped on MicroEmulator's event thread, which also updates them. */
    void show(final bn shown) {
        final bn before = form;
        form = shown;
        display.callSerially(new Runnable() {
            public void run() {
                for (int i = 0; before != null && i < before.commands.size(); ++i) {
                    removeCommand((Command) before.commands.elementAt(i));
                }
                for (int i = 0; i < shown.commands.size(); ++i) {
                    addCommand((Command) shown.commands.elementAt(i));
                }
            }
        });
        display.setCurrent(this);
        repaint();
    }

    protected void paint(Graphics g) {
        g.setColor(ah.colour("bg", 0xFFFFFF));
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(ah.colour("title", 0xDDDDDD));
        g.fillRect(0, 0, getWidth(), font.getHeight() + 2);
        g.setColor(ah.colour("fg", 0));
        g.drawString(form.title, 2, 1, Graphics.TOP | Graphics.LEFT);
        Vector parts = form.focusables();
        ak focused = parts.isEmpty() ? null : (ak) parts.elementAt(form.focus);
        int y = font.getHeight() + 4;
        for (int i = 0; i < form.parts.size(); ++i) {
            y += ((ak) form.parts.elementAt(i)).paint(g, 0, y, getWidth(), focused);
        }
    }
}
