/*
 * Tests syncing between the app and ListServer, which start() sets as the JVM's HTTP proxy, so the
 * app's requests to lists.example reach it in memory. Each test starts a fresh server and the app
 * with one list, Shop at abc, and stops the server afterwards. serverList reads or writes list abc
 * directly, as another phone would. The tests cover the Random button, uploading local edits,
 * downloading when nothing changed locally, and the server being down.
 */
package hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import javax.microedition.lcdui.Canvas;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import listserver.ListServer;
import unnamed.Phone;

public class SyncTest extends Phone {
    private HttpServer server;

    @Before
    public void startServerAndTheApp() throws Exception {
        server = ListServer.start();
        startWith("[{\"name\":\"Shop\",\"address\":\"abc\"}]");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** What the server holds for list abc, as another phone reads or writes it. */
    private static JSONObject serverList(String form) throws Exception {
        // The same URL the app uses; the proxy settings route it to the test server.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://lists.example/abc").openConnection();
        // With a form, setDoOutput turns the request into a POST carrying the form as its body,
        // which writes the list; without one it is a plain read.
        if (form != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes("UTF-8"));
        }
        // The \A delimiter makes Scanner return the whole reply body as a single token.
        return new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
    }

    @Test
    public void randomFillsTheIdAndAnEmptyName() {
        command("Add");
        // Two DOWNs take focus from the name field to the Random button.
        press(Canvas.DOWN);
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        // Random fills both fields with the same bracketed 32 hex digits: the fresh id from the
        // server becomes the address and, since the name was empty, the name too.
        String[] fields = shown().split("\n");
        assertTrue(fields[1].matches("\\[[0-9a-f]{32}\\]"));
        assertEquals(fields[1], fields[0]);
        // Focus is still on Random, so a second FIRE fetches a new address but keeps the name,
        // which is no longer empty.
        press(Canvas.FIRE);
        String[] again = shown().split("\n");
        assertEquals(fields[0], again[0]);
        assertTrue(again[1].matches("\\[[0-9a-f]{32}\\]") && !again[1].equals(fields[1]));
        assertEquals("Add list", title());
    }

    @Test
    public void randomWithTheServerDownLeavesTheFields() {
        server.stop(0);
        command("Add");
        type("Home");
        press(Canvas.DOWN);
        press(Canvas.DOWN);
        press(Canvas.FIRE);
        // Only the first ten characters, the two fields, are compared, so the failed Random must
        // leave "Home" and the empty address in place.
        assertEquals("[Home]\n[]\n", shown().substring(0, 10));
        // UP returns from Random to the still-empty address field.
        press(Canvas.UP);
        type("h1");
        command("OK");
        assertEquals("Shop (abc)\nHome (h1)\n", shown());
    }

    @Test
    public void syncAfterLocalEditsUploads() throws Exception {
        // FIRE opens Shop, the only row.
        press(Canvas.FIRE);
        command("Add");
        type("Milk");
        command("OK");
        command("Sync");
        JSONArray held = new JSONArray(serverList(null).getString("list"));
        // The server holds each item's text with a leading '-' for an open item; '+' marks a
        // ticked one, as the download test shows.
        assertEquals("-Milk", held.getJSONObject(0).getString("text"));
        // The server gave the uploaded item an id, and the app cached the server's reply in record
        // store "abc", so both ids must match.
        String id = held.getJSONObject(0).getString("id");
        JSONObject cached = new JSONObject(record("abc"));
        assertEquals(id, new JSONArray(cached.getString("list")).getJSONObject(0).getString("id"));
        assertEquals("[ ] Milk\n", shown());
    }

    @Test
    public void syncWithNoLocalEditsDownloads() throws Exception {
        // Seeds list abc on the server with one ticked item before the app opens it.
        serverList("list=" + URLEncoder.encode("[{\"text\":\"+Tea\"}]", "UTF-8") + "&timestamp=0&_method=PUT");
        press(Canvas.FIRE);
        command("Sync");
        assertEquals("[x] Tea\n", shown());
        // After Back and reopening, Tea is still shown, so the downloaded list was stored locally
        // for the next visit.
        command("Back");
        press(Canvas.FIRE);
        assertEquals("[x] Tea\n", shown());
    }

    @Test
    public void syncWithTheServerDownKeepsTheListAndItsEdits() throws Exception {
        press(Canvas.FIRE);
        command("Add");
        type("Milk");
        command("OK");
        server.stop(0);
        // Sync with the server down must report "No data" and keep the unsynced item on screen.
        assertTrue(printed(() -> command("Sync")).contains("No data"));
        assertEquals("[ ] Milk\n", shown());
        // The new server listens on a new port, and start() points the proxy properties at it
        // again.
        server = ListServer.start();
        // The edit was kept as unsynced, so this Sync uploads Milk rather than taking the server's
        // empty list.
        command("Sync");
        assertEquals("-Milk", new JSONArray(serverList(null).getString("list")).getJSONObject(0).getString("text"));
        assertEquals("[ ] Milk\n", shown());
    }
}
