/*
 * Drives the screen of one to-do list, with no server running. Before each test, record store
 * "abc" gets a cached copy of list abc with items "+Milk" and "-Eggs" and timestamp 5, and FIRE on
 * the only row opens it. A '+' item shows as "[x]" and a '-' item as "[ ]", with the sign dropped.
 * Tests cover adding, editing, deleting, ticking and completing items, and what Back and Cancel
 * leave in the saved record.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Canvas;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import unnamed.Phone;

public class TodoListScreenTest extends Phone {
    @Before
    public void openAListOfTwoItems() throws Exception {
        startWith("[{\"name\":\"Shop\",\"address\":\"abc\"}]");
        // The cached record's "list" field is itself a JSON string of items, hence the doubled
        // escaping.
        save("abc", "{\"list\":\"[{\\\"id\\\":\\\"1\\\",\\\"text\\\":\\\"+Milk\\\"},"
                + "{\\\"id\\\":\\\"2\\\",\\\"text\\\":\\\"-Eggs\\\"}]\",\"timestamp\":5}");
        press(Canvas.FIRE);
    }

    @Test
    public void openShowsTheCachedItems() {
        assertEquals("http://lists.example/abc", title());
        assertEquals("[x] Milk\n[ ] Eggs\n", shown());
        assertEquals("Add, Edit, Delete, Complete All, Uncomplete All, Sync, Back", commands());
    }

    @Test
    public void addItem() {
        command("Add");
        assertEquals("Add item", title());
        // The item form has one empty text field, focused first, and OK and Cancel buttons.
        assertEquals("[]\n<OK>\n<Cancel>\n", shown());
        type("Bread");
        command("OK");
        // A new item goes at the end, unticked.
        assertEquals("[x] Milk\n[ ] Eggs\n[ ] Bread\n", shown());
    }

    @Test
    public void editItem() {
        // DOWN selects Eggs; Edit's field starts with the item text without its sign.
        press(Canvas.DOWN);
        command("Edit");
        assertEquals("Edit item", title());
        assertEquals("[Eggs]\n<OK>\n<Cancel>\n", shown());
        type("Ham");
        // DOWN moves from the field to OK; the edited item keeps its unticked state.
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        assertEquals("[x] Milk\n[ ] Ham\n", shown());
    }

    @Test
    public void deleteItem() {
        // With no DOWN, the selection is on the first row, so Milk goes.
        command("Delete");
        assertEquals("[ ] Eggs\n", shown());
    }

    @Test
    public void editDeleteAndFireOnAnEmptyListDoNothing() {
        command("Delete");
        command("Delete");
        // With both items gone, Edit, Delete and FIRE must print nothing, so none of their
        // handlers throws on an empty list.
        assertEquals("", printed(() -> {
            command("Edit");
            command("Delete");
            press(Canvas.FIRE);
        }));
        assertEquals("http://lists.example/abc", title());
        assertEquals("", shown());
    }

    @Test
    public void fireTicksAndUnticks() {
        press(Canvas.DOWN);
        // FIRE flips the tick of the selected item each time: Eggs goes from open to ticked and
        // back.
        press(Canvas.FIRE);
        assertEquals("[x] Milk\n[x] Eggs\n", shown());
        press(Canvas.FIRE);
        assertEquals("[x] Milk\n[ ] Eggs\n", shown());
    }

    @Test
    public void completeAllAndUncompleteAll() {
        command("Complete All");
        assertEquals("[x] Milk\n[x] Eggs\n", shown());
        command("Uncomplete All");
        assertEquals("[ ] Milk\n[ ] Eggs\n", shown());
    }

    @Test
    public void backSavesTheItemsForTheNextVisit() throws Exception {
        command("Add");
        type("Bread");
        command("OK");
        command("Back");
        assertEquals("Todoteria", title());
        JSONObject saved = new JSONObject(record("abc"));
        // Back saved the items with "mod" set, marking local edits for the next Sync, and kept the
        // cached timestamp of 5.
        assertEquals("mod", saved.getString("mod"));
        assertEquals(5, saved.getLong("timestamp"));
        press(Canvas.FIRE);
        assertEquals("[x] Milk\n[ ] Eggs\n[ ] Bread\n", shown());
    }

    @Test
    public void cancelLeavesTheListAndTheModFlag() throws Exception {
        command("Add");
        type("Bread");
        command("Cancel");
        command("Edit");
        type("Ham");
        press(Canvas.DOWN);
        // RIGHT moves from OK to Cancel, so the edit is dropped.
        press(Canvas.RIGHT);
        press(Canvas.FIRE);
        assertEquals("[x] Milk\n[ ] Eggs\n", shown());
        command("Back");
        // After only cancelled changes, Back saves without the "mod" flag.
        assertFalse(new JSONObject(record("abc")).has("mod"));
    }
}
