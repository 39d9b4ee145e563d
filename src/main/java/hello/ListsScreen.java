package hello;

import java.io.UnsupportedEncodingException;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import unnamed.ad;
import unnamed.al;
import unnamed.at;
import unnamed.au;
import unnamed.az;
import unnamed.bh;
import unnamed.bi;
import unnamed.bn;
import unnamed.bv;
import unnamed.bz;

public final class ListsScreen extends bn implements az {
	
	private static final au addCommand = new au("Add", 1);
	private static final au deleteCommand = new au("Delete", 2);
	private static final au helpCommand = new au("Help", 3);
	private static final au aboutCommand = new au("About", 4);
	private static final au exitCommand = new au("Exit", 5);
	
    private RecordStore recordStore = null;
    private MIDlet midlet = null;
    private bh itemList = null;
	
    public ListsScreen(MIDlet midlet) {
    	super("Todoteria");
    	
    	this.midlet = midlet;
    	
        try {
        	// Any failure is swallowed and recordStore stays null; the load below then throws
        	// inside its own try, and the screen starts empty.
        	this.recordStore = RecordStore.openRecordStore("$lists$", true);
        } catch (Exception e) {
        }
        
        a(new bv(2));
        
        this.itemList = new bh();
        this.itemList.m(1);
        this.itemList.m(true);
        this.itemList.a_10().e(0);
        this.itemList.a(new ContactRenderer());
        this.itemList.a(this);
        
        a_15(itemList);
        
        b(bi.b(0, false, 200));
        
        f(addCommand);
        f(deleteCommand);
        f(helpCommand);
        f(aboutCommand);
        f(exitCommand);
        
        a(this);
        
        // load contacts from record store
        try {
        	// A next record id above 1 means a record has been added. Only record 1 is used, and
        	// it holds the whole list as one UTF-8 text.
        	if (this.recordStore.getNextRecordID() > 1) {
                byte[] data = new byte[this.recordStore.getRecordSize(1)];
                this.recordStore.getRecord(1, data, 0);
            	
                this.itemList.a_14().a_3();
                
                try {
                    at list = new at(new String(data, "UTF-8"));

                    // Each element is read by its name and address keys. A parse failure (ad)
                    // leaves the loop but keeps the entries already added.
                    for (int i = 0; i < list.a(); ++i) {
                        String name = list.a(i).a_3("name");
                        String address = list.a(i).a_3("address");
                        Contact contact = new Contact(name, address);
                        itemList.a(contact);
                    }
                } catch (ad e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                       
            	j_3();
            }
        } catch (Exception e) {
        }
    }

    public final void a(al evt) {
		// An event from itemList means an entry was picked; with no entries there is nothing to
		// open.
		if (evt.a() == itemList) {
			if (itemList.a_14().a() == 0) {
				return;
			}
    		int index = itemList.b();
    		
            Contact contact = (Contact)itemList.a_14().a(index);
            new TodoListScreen(this, contact.getAddress()).y();
            
            return;
		}
		
        au cmd = evt.a_2();

        switch (cmd.a()) {
	        case 1: {
	        	// y() is called before getCancelled is read. The entry is added only when not
	        	// cancelled, with the list id stored as the Contact address.
	        	AddListDialog addListDialog = new AddListDialog("Add list", "");
        		addListDialog.y();
	        	
	        	if (!addListDialog.getCancelled()) {
	        		itemList.a(new Contact(addListDialog.getName(), addListDialog.getListId()));	        		
	        		
	        		j_3();
	        	}
	            
	        	break;
	        }
	        
	        case 2: {
	        	// Delete removes the entry at itemList.b(); the change is kept only in memory
	        	// until Exit writes the list.
	        	if (itemList.a_14().a() == 0) {
	        		return;
	        	}
	        	int index = itemList.b();
	        	itemList.a_14().b(index);	        	
	        	j_3();
	        	
	        	break;
	        }
	       
	        case 3: {
	        	new HelpDialog().y();
	        	return;
	        }
	        
	        case 4:
	        	new AboutDialog().y();
	        	return;
	        
	        case 5: {     	
			    // Exit turns every entry into a name/address pair and stores the array as record
			    // 1. The record is added when the store never had one and overwritten otherwise,
			    // and then the store is closed. Every failure is ignored, so notifyDestroyed still
			    // runs.
			    try {
			    	at writeJSONArray = new at();
		
			        for (int i = 0; i < itemList.a_14().a(); ++i) {
			            bz writeJSONObject = new bz();
		
			            writeJSONObject.a("name", ((Contact)itemList.a_14().a(i)).getName());
			            writeJSONObject.a("address", ((Contact)itemList.a_14().a(i)).getAddress());
			            writeJSONArray.a(writeJSONObject);
			        }
			        
			        byte[] bytes = writeJSONArray.toString().getBytes("UTF-8");
			        
			        if (this.recordStore.getNextRecordID() == 1) {
			            this.recordStore.addRecord(bytes, 0, bytes.length);
			        } else {
			            this.recordStore.setRecord(1, bytes, 0, bytes.length);
			        }
			        		       
			        this.recordStore.closeRecordStore();
			    } catch (ad e) {
			    } catch (UnsupportedEncodingException e1) {
			    } catch (Exception e2) {
			    }
			    
	        	midlet.notifyDestroyed();
	        	return;
	        }
		}
    }
}
