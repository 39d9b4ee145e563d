package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.lcdui.Display;
import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Test helper: runs the real MIDlet in headless MicroEmulator and presses keys and commands
 * through the stand-in's entry points, as a user's presses arrive, waiting each time until the
 * event thread has handled them.
 */
public abstract class Phone {
    private static boolean running;

    /** Starts the MIDlet anew; unless kept, on empty record stores. */
    protected static void start(boolean keepStores) {
        if (!running) {
            running = true;
            Headless.main(new String[] {"--appclassloader", "system", "hello.TodoteriaMIDlet"});
        } else {
            if (!keepStores) {
                MIDletBridge.getRecordStoreManager().deleteStores();
            }
            ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        }
        settle();
    }

    /** Starts the MIDlet on empty record stores but for these lists in "$lists$". */
    protected static void startWith(String lists) throws Exception {
        start(false);
        save("$lists$", lists);
        start(true);
    }

    /** Waits until the stand-in's event thread has handled every event, then MicroEmulator's. */
    protected static void settle() {
        AtomicBoolean drained = new AtomicBoolean();
        boolean posted = false;
        long end = System.currentTimeMillis() + 10000;
        while (!drained.get()) {
            synchronized (aa.current) {
                if (!posted && aa.current.idle && aa.current.queue.isEmpty()) {
                    if (Display.getDisplay(MIDletBridge.getCurrentMIDlet()) != aa.current.display) {
                        return; // the MIDlet has ended, and its display handles no more events
                    }
                    aa.current.display.callSerially(() -> drained.set(true));
                    posted = true;
                }
            }
            assertTrue("event thread still busy", System.currentTimeMillis() < end);
            try {
                Thread.sleep(2);
            } catch (InterruptedException e) {
            }
        }
    }

    protected static void press(int gameAction) {
        aa.current.keyPressed(aa.current.getKeyCode(gameAction));
        settle();
    }

    protected static void command(String label) {
        for (int i = 0; i < aa.current.form.commands.size(); ++i) {
            au command = (au) aa.current.form.commands.elementAt(i);
            if (command.getLabel().equals(label)) {
                aa.current.commandAction(command, aa.current);
                settle();
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + title());
    }

    /** Fire on the focused text field, the text typed in its TextBox, then OK. */
    protected static void type(String text) {
        press(aa.FIRE);
        aa.current.editor.setString(text);
        aa.current.commandAction(aa.done, aa.current.editor);
        settle();
    }

    /** What was printed to System.out or System.err, such as a handler's exception, meanwhile. */
    protected static String printed(Runnable presses) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        System.setErr(System.out);
        try {
            presses.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return printed.toString();
    }

    protected static String title() {
        return aa.current.form.title;
    }

    protected static String commands() {
        String labels = "";
        for (int i = 0; i < aa.current.form.commands.size(); ++i) {
            labels += (i > 0 ? ", " : "") + ((au) aa.current.form.commands.elementAt(i)).getLabel();
        }
        return labels;
    }

    /** The text of each field, or each row as the list's renderer draws it, one line each. */
    protected static String shown() {
        String text = "";
        Vector parts = aa.current.form.focusables();
        for (int i = 0; i < parts.size(); ++i) {
            ak part = (ak) parts.elementAt(i);
            if (part instanceof bh) {
                bh list = (bh) part;
                for (int row = 0; row < list.model.a(); ++row) {
                    text += list.renderer.a(list, list.model.a(row), row, false).text() + "\n";
                }
            } else {
                text += part.text() + "\n";
            }
        }
        return text;
    }

    protected static String record(String store) throws Exception {
        RecordStore records = RecordStore.openRecordStore(store, true);
        return records.getNextRecordID() > 1 ? new String(records.getRecord(1), "UTF-8") : null;
    }

    protected static void save(String store, String json) throws Exception {
        RecordStore records = RecordStore.openRecordStore(store, true);
        byte[] bytes = json.getBytes("UTF-8");
        if (records.getNextRecordID() == 1) {
            records.addRecord(bytes, 0, bytes.length);
        } else {
            records.setRecord(1, bytes, 0, bytes.length);
        }
    }
}
