/*
 * Collects a name and a list id for a new list, with a Random button that fetches a name from the
 * list service and fills the fields from the reply. The caller calls y() and then reads getName,
 * getListId and getCancelled. cancelled is set only by the Cancel button or command id 2. The OK
 * button and command id 1 reach A() only when both fields are non-empty.
 */
package hello;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import unnamed.ad;
import unnamed.al;
import unnamed.au;
import unnamed.az;
import unnamed.bl;
import unnamed.bp;
import unnamed.bq;
import unnamed.bu;
import unnamed.bv;
import unnamed.bz;
import unnamed.h;
import unnamed.i;

public final class AddListDialog extends bq implements az {
    private bu nameField;
    private bu listIdField;
    private h randomButton;
    private h okButton, cancelButton;
    private boolean cancelled;
    
    /**
     * Returns the whole response body only when the server answers HTTP 200. Any other status, a
     * null stream or any exception yields null, and the exception is printed. The finally block
     * closes the buffer, stream and connection whatever happened.
     */
    private static byte[] fetchRandomName() {
        HttpConnection httpConnection = null;
        InputStream is = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte buff[] = null;
        
        try {
        	httpConnection = (HttpConnection) Connector.open("http://lists.example/", Connector.READ);            
            httpConnection.setRequestMethod("POST");
            httpConnection.setRequestProperty("Accept", "application/json");
            
            if (httpConnection.getResponseCode() == HttpConnection.HTTP_OK) {
            	is = httpConnection.openInputStream();
            	
                if (is != null) {
                    int ch;
                    // Reads one byte at a time until read() returns -1 at end of stream.
                    while ((ch = is.read()) != -1) {
                        baos.write(ch);
                    }
                    buff = baos.toByteArray();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();

                if (is != null) {
                	is.close();
                }

                if (httpConnection != null) {
                	httpConnection.close();
                }
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
        return buff;
    }

    public AddListDialog(String title, String initialValue) {
        super(title);
        u(false);
        
        this.cancelled = false;
        
        a(new bv(2));
        
        bl nameLabel = new bl("Name: ");
        this.nameField = new bu(initialValue);
        
        bl listIdLabel = new bl("List Id: ");
        // Both fields start from the same initialValue.
        this.listIdField = new bu(initialValue);
        
        this.randomButton = new h("Random");
        this.randomButton.d(4);
	    this.randomButton.a(this);
        
        i buttonContainer = new i(new bp());
        this.okButton = new h("OK");
        this.okButton.a(this);
        this.cancelButton = new h("Cancel");
        this.cancelButton.a(this);

        buttonContainer.a("West", this.okButton);
        buttonContainer.a("East", this.cancelButton);
        
        a_15(nameLabel);
        a_15(nameField);
        a_15(listIdLabel);
        a_15(listIdField);
        
        a_15(randomButton);
        
        a_15(buttonContainer);

        f(new au("OK", 1));
        f(new au("Cancel", 2));

        a(this);
    }

    /**
     * Checks the event source against the three buttons first; an event from none of them is
     * handled through its command id.
     */
    public final void a(al evt) {
	    if (evt.a() == this.randomButton) {
	    	byte[] data = fetchRandomName();
	    
			try {
				// A null body, a reply without a name key, a parse failure (ad) or an encoding
				// failure all leave both fields unchanged and end the handler silently.
				if (data != null) {
					bz reply = new bz(new String(data, "UTF-8"));
					
					if (reply.a_4("name")) {
						String name = reply.a_3("name");

						// The name is filled only when empty, so a typed name survives; the list
						// id always takes the fetched value.
						if (this.nameField.e_4().length() == 0) {
					        this.nameField.a_9(name);
					    }
					    
					    this.listIdField.a_9(name);
					    
				    	return;
					}
				}
			} catch (ad e) {
			} catch (UnsupportedEncodingException e) {
			}  	    	    	
	    } else if (evt.a() == this.cancelButton) {
            this.cancelled = true;
            A();
        } else if (evt.a() == this.okButton) {
            // When either field is empty, nothing happens.
            if (this.nameField.e_4().length() > 0 && this.listIdField.e_4().length() > 0) {
                A();
            }
        } else {
            au cmd = evt.a_2();

            // Command id 2 acts like Cancel and id 1 like OK, matching the ids of the au commands
            // added in the constructor.
            if (cmd.a() == 2) {
                this.cancelled = true;
                A();
            } else if (cmd.a() == 1 && this.nameField.e_4().length() > 0
                    && this.listIdField.e_4().length() > 0) {
                A();
            }
        }
    }

    public final String getName() {
        return this.nameField.e_4();
    }
    
    public final String getListId() {
        return this.listIdField.e_4();
    }

    /**
     * True only after Cancel; it stays false when the dialog ended through OK.
     */
    public final boolean getCancelled() {
        return this.cancelled;
    }
}
