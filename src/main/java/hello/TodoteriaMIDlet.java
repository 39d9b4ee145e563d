/*
 * Entry point: startApp passes the MIDlet to aa.a, loads the first entry of /theme.res and hands
 * it to ah.a(), then creates a ListsScreen and calls its y(). A failed theme load only prints a
 * message. pauseApp and destroyApp do nothing.
 */
package hello;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

import unnamed.aa;
import unnamed.ah;
import unnamed.bk;

public class TodoteriaMIDlet extends MIDlet {
    
	private ListsScreen listsScreen;
	
    public void startApp() {
        aa.a(this);
                
        try {
            bk theme = bk.a("/theme.res");
            // Uses index 0 of a_2(), so the resource must hold at least one entry.
            ah.a().a(theme.a_4(theme.a_2()[0]));
        } catch (IOException e) {
        	System.out.println("Couldn't load theme.");
        }
        
        listsScreen = new ListsScreen(this);
        listsScreen.y();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}
