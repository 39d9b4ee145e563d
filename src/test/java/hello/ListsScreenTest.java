package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.Phone;

public class ListsScreenTest extends Phone {
    @Before
    public void startWithTwoLists() throws Exception {
        startWith("[{\"name\":\"Shop\",\"address\":\"abc\"},{\"name\":\"Work\",\"address\":\"xyz\"}]");
    }

    @Test
    public void startShowsSavedLists() {
        assertEquals("Todoteria", title());
        assertEquals("Shop (abc)\nWork (xyz)\n", shown());
        assertEquals("Add, Delete, Help, About, Exit", commands());
    }

    @Test
    public void addListWithOkCommand() {
        command("Add");
        assertEquals("Add list", title());
        // The Add form has two empty text fields, name then address, and three buttons; focus
        // starts on the name field.
        assertEquals("[]\n[]\n<Random>\n<OK>\n<Cancel>\n", shown());
        type("Home");
        press(Canvas.DOWN);
        type("h1");
        command("OK");
        assertEquals("Todoteria", title());
        // The new row goes after the existing ones, drawn as its name with the address in
        // parentheses.
        assertEquals("Shop (abc)\nWork (xyz)\nHome (h1)\n", shown());
    }

    @Test
    public void okButtonWithAnEmptyFieldStaysOpenAndCancelAddsNothing() {
        command("Add");
        type("Home");
        press(Canvas.DOWN);
        // Three DOWNs move focus from the name past the address and Random onto OK, so FIRE
        // presses OK while the address is still empty.
        press(Canvas.DOWN);
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        assertEquals("Add list", title());
        // RIGHT moves focus from OK to Cancel, whose FIRE closes the form without adding a row.
        press(Canvas.RIGHT);
        press(Canvas.FIRE);
        assertEquals("Todoteria", title());
        assertEquals("Shop (abc)\nWork (xyz)\n", shown());
    }

    @Test
    public void deleteRemovesTheSelectedRow() {
        // DOWN moves the selection from Shop to Work, so Delete removes Work.
        press(Canvas.DOWN);
        command("Delete");
        assertEquals("Shop (abc)\n", shown());
        command("Delete");
        // Once the list is empty, Delete and FIRE must print nothing, so neither handler throws on
        // a missing row.
        assertEquals("", printed(() -> {
            command("Delete");
            press(Canvas.FIRE);
        }));
        assertEquals("Todoteria", title());
    }

    @Test
    public void helpAndAboutCloseOnOk() {
        command("Help");
        assertEquals("Help", title());
        command("OK");
        assertEquals("Todoteria", title());
        command("About");
        assertEquals("About", title());
        command("OK");
        assertEquals("Todoteria", title());
    }

    @Test
    public void exitSavesTheRowsForTheNextStart() {
        press(Canvas.DOWN);
        command("Delete");
        command("Exit");
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof TodoteriaMIDlet);
        // Restarting on the kept record stores shows only Shop, proving Exit wrote the rows after
        // the deletion.
        start(true);
        assertEquals("Shop (abc)\n", shown());
    }

    @Test
    public void fireOnARowOpensThatList() {
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        // Opening a row titles the list screen with the server URL built from that row's address.
        assertEquals("http://lists.example/xyz", title());
    }
}
