/*
 * Shows and edits one to-do list keyed by listId, which names both its record store and its path
 * on the list service. Record 1 holds an object with a list key (the serialized items), a
 * timestamp and an optional mod marker, and loadItems reads that same shape from the store or from
 * a sync reply. Sync uploads the items when modified is set and downloads them otherwise, then
 * stores the reply in record 1 and reloads from it. Back saves the state to record 1, closes the
 * store and calls y() on the ListsScreen.
 */
package hello;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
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

public final class TodoListScreen extends bn implements az {
    private RecordStore store = null;
    private String listId = null;
    private ListsScreen listsScreen = null;
    private bh itemList = null;
    /**
     * Set by local edits and by a stored or received mod marker; it decides whether Sync uploads
     * or downloads.
     */
    private boolean modified = false;
    /**
     * Last timestamp read from stored state or a reply; 0 means none, and then the download URL
     * carries no timestamp parameter.
     */
    private long timestamp = 0;
	
	private static final au addCommand = new au("Add", 1);
	private static final au editCommand = new au("Edit", 2);
	private static final au deleteCommand = new au("Delete", 3);
	private static final au completeAllCommand = new au("Complete All", 4);
	private static final au uncompleteAllCommand = new au("Uncomplete All", 5);
	private static final au syncCommand = new au("Sync", 6);
	private static final au backCommand = new au("Back", 7);
	
    /**
     * GETs the list at listId, adding the timestamp as a query parameter once one is known; for
     * example, timestamp 42 appends ?timestamp= followed by unnamed.f.a("42"). Returns the body on
     * HTTP 200 and null for any other status or any exception.
     */
    private byte[] downloadList() {
        HttpConnection httpConnection = null;
        InputStream is = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte buff[] = null;
        
        try {
        	String url = "http://lists.example/" + this.listId + (timestamp > 0 ? "?timestamp=" + unnamed.f.a(Long.toString(timestamp)) : "");
	        httpConnection = (HttpConnection) Connector.open(url, Connector.READ);            
	        httpConnection.setRequestMethod("GET");
            httpConnection.setRequestProperty("Accept", "application/json");
            
            if (httpConnection.getResponseCode() == HttpConnection.HTTP_OK) {
            	is = httpConnection.openInputStream();
            	
                if (is != null) {
                    int ch;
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

    /**
     * POSTs the serialized items as a form-encoded body with list, timestamp and _method=PUT
     * fields. Returns the reply body on HTTP 200 and null otherwise. Caller Sync relies on the
     * null to keep modified set.
     */
    private byte[] uploadList() {
        HttpConnection httpConnection = null;
        InputStream is = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte buff[] = null;
        OutputStream out = null;
        
        String listJson = serializeItems();
        System.out.println(listJson);
        
        String data = "";

        try {
        	data = "list=" + unnamed.f.a(listJson) + "&timestamp=" + unnamed.f.a(Long.toString(timestamp)) + "&_method=PUT";        	
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
        
        try {
        	String url = "http://lists.example/" + this.listId;
            httpConnection = (HttpConnection) Connector.open(url);
            httpConnection.setRequestMethod("POST");
            httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Content-Length counts the bytes of data in the default encoding, the same bytes
            // written below.
            httpConnection.setRequestProperty("Content-Length",
                    Integer.toString(data.getBytes().length));
            httpConnection.setRequestProperty("Content-Language", "en-US");
            
            // Get the output stream and write the data.
            out = httpConnection.openOutputStream();
            out.write(data.getBytes());
            // The body is written and the stream closed before the status is read.
            out.close();
            
            if (httpConnection.getResponseCode() == HttpConnection.HTTP_OK) {
            	is = httpConnection.openInputStream();
            	
                if (is != null) {
                    int ch;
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

                if (out != null) {
                	out.close();
                }
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
        
        return buff;
    }
    
    /**
     * Writes each item as an entry whose text is prefixed with + when done and - when open, so a
     * done item milk becomes +milk. An id is written only when non-empty, so locally added items
     * go without one. A failure (ad) stops the loop and returns the entries built so far.
     */
    private String serializeItems() {
    	at writeJSONArray = new at();

	    try {
	        for (int i = 0; i < itemList.a_14().a(); ++i) {
	            bz writeJSONObject = new bz();
	            TodoItem item = (TodoItem)itemList.a_14().a(i);

	            writeJSONObject.a("text", (item.getDone() ? "+" : "-") + item.getText());
	            
        		if (item.getId().length() > 0) {
        			writeJSONObject.a("id", item.getId());
        		}
		            
	            writeJSONArray.a(writeJSONObject);
	        }
	    } catch (ad e) {
	    }
    	    
    	return writeJSONArray.toString();
    }
    
    private void loadItems(byte[] data) {
        this.itemList.a_14().a_3();
        
        try {
            bz list = new bz(new String(data, "UTF-8"));

            if (list.a_4("mod")) {
            	// modified changes only when the key is present; a reply without mod keeps the
            	// current value.
            	this.modified = list.a_3("mod").equals("mod");
            }
            
            if (list.a_4("timestamp")) {
            	this.timestamp = list.a_2("timestamp");
            }

            at array = new at(list.a_3("list"));

            for (int i = 0; i < array.a(); ++i) {
                String text = array.a(i).a_3("text");
                // The first character is the done flag written by serializeItems; for example,
                // -bread loads as the open item bread.
                boolean done = text.charAt(0) == '+';
                text = text.substring(1);
                
                this.itemList.a(new TodoItem(array.a(i).a_3("id"), done, text));
            }
        } catch (ad e) {
		    e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
		    e.printStackTrace();
		}
        
        this.j_3();
    }

	public TodoListScreen(ListsScreen listsScreen, String listId) {
		super("http://lists.example/" + listId);
        
        this.listId = listId;
        this.listsScreen = listsScreen;
        
        try {
        	this.store = RecordStore.openRecordStore(this.listId, true);
        } catch (Exception e) {
        }
        
        a(new bv(2));
        
        this.itemList = new bh();
        this.itemList.m(1);
        this.itemList.m(true);
        this.itemList.a_10().e(0);
        this.itemList.a(new TodoItemRenderer());
        this.itemList.a(this);
        
        a_15(itemList);
        
        b(bi.b(0, true, 200));
        
        // load items from record store
        try {
        	// Restores whatever record 1 holds: the state Back last saved, or the last sync reply.
        	// Any failure leaves the list empty.
        	if (this.store.getNextRecordID() > 1) {
            	byte[] data = new byte[this.store.getRecordSize(1)];
            	this.store.getRecord(1, data, 0);
            	
            	loadItems(data);
            }
        } catch (Exception e) {
        }
        
        f(addCommand);
        f(editCommand);
        f(deleteCommand);
        f(completeAllCommand);
        f(uncompleteAllCommand);
        f(syncCommand);
        f(backCommand);
        
        a(this);
	}

	public final void a(al evt) {
		// Picking an item toggles its done flag, marks the list modified and writes the item back
		// at the same index.
		if (evt.a() == itemList) {
			if (itemList.a_14().a() == 0) {
				return;
			}
    		int index = itemList.b();
    		TodoItem item = (TodoItem)itemList.a_14().a(index);
    		item.setDone(!item.getDone());
    		modified = true;
    		itemList.a_14().a(index, item);
    		j_3();
		} else {
        	
        au cmd = evt.a_2();
        
        switch (cmd.a()) {
	        case 1: {
	        	TextInputDialog inputTextDialog = new TextInputDialog("Add item", "");
	        	inputTextDialog.y();
	        	
	        	if (!inputTextDialog.getCancelled()) {
					// A new item is open and has an empty id; a cancelled dialog returns before
					// the shared tail, so modified is untouched.
					TodoItem item = new TodoItem("", false, inputTextDialog.getText());
					itemList.a(item);
					break;
	        	} else {
	        		return;
	        	}
	        }
	        
	        case 2: {
	        	if (itemList.a_14().a() == 0) {
	        		return;
	        	}
	        	int index = itemList.b();
	        	TodoItem item = (TodoItem)itemList.a_14().a(index);
	        	
	        	// The dialog starts with the current text. Only the text changes, and the id and
	        	// done flag are kept.
	        	TextInputDialog inputTextDialog = new TextInputDialog("Edit item", item.getText());
	        	inputTextDialog.y();
	        	
	        	if (!inputTextDialog.getCancelled()) {
	        		item.setText(inputTextDialog.getText());
	        		itemList.a_14().a(index, item);
	        	} else {
	        		return;
	        	}
	        	
	        	break;
	        }
	        
	        case 3: {
	        	if (itemList.a_14().a() == 0) {
	        		return;
	        	}
	        	int index = itemList.b();
	        	itemList.a_14().b(index);
	        	break;
	        }
	        
	        // Complete All sets modified and calls j_3 itself before returning; Uncomplete All
	        // breaks to the shared tail, which does the same.
	        case 4: {
	        	for (int i = 0; i < itemList.a_14().a(); ++i) {
	        		TodoItem item = (TodoItem)itemList.a_14().a(i);
	        		item.setDone(true);
	        		itemList.a_14().a(i, item);
	        	}
	        	
	        	modified = true;
	        	j_3();
	        	
	        	return;
	        }
	        
	        case 5: {
	        	for (int i = 0; i < itemList.a_14().a(); ++i) {
	        		TodoItem item = (TodoItem)itemList.a_14().a(i);
	        		item.setDone(false);
	        		itemList.a_14().a(i, item);
	        	}
	        	
	        	break;
	        }
	        
	        // Uploads when there are local edits, otherwise downloads. modified is cleared only
	        // when the upload got a reply.
	        case 6: {
	        	byte[] data = null;
	        	
	        	if (modified) {
	        		data = uploadList();
	        		modified = data == null;
	        	} else {
	        		data = downloadList();	
	        	}
	        	
	        	// save data in record store
				if (data != null) {
					try {
						if (this.store.getNextRecordID() == 1) {
				            this.store.addRecord(data, 0, data.length);
				        } else {
				            this.store.setRecord(1, data, 0, data.length);
				        }
					} catch (Exception e) {
					}
					
	        		// The reply is parsed like stored state, so its mod and timestamp keys update
	        		// modified and timestamp.
	        		loadItems(data);
	        	} else {
	        		System.out.println("No data");
	        	}
	        	
	        	return;
	        }
	        
	        // Back saves the items, the timestamp and, when modified, the mod marker, so edits
	        // that were never uploaded still trigger an upload on the next Sync after the list is
	        // reopened. The store is closed in finally even when saving fails.
	        case 7: {
	        	try {
					bz writeJSONObject = new bz();
					
					if (modified) {
						writeJSONObject.a("mod", "mod");
					}
					
					writeJSONObject.a("list", serializeItems());
					writeJSONObject.a("timestamp", timestamp);
					
				    byte[] bytes = writeJSONObject.toString().getBytes("UTF-8");
				    
				    if (this.store.getNextRecordID() == 1) {
				        this.store.addRecord(bytes, 0, bytes.length);
				    } else {
				        this.store.setRecord(1, bytes, 0, bytes.length);
				    }
				} catch (ad e) {
				} catch (UnsupportedEncodingException e) {
				} catch (Exception e) {
				} finally {
					try {
						this.store.closeRecordStore();
					} catch (Exception e) {
					}
				}
	        	
	        	this.listsScreen.y();
	        	return;
	        }

	        default:
	        	return;
		}
	        
        // Shared tail for Add, Edit, Delete and Uncomplete All: it marks the list as needing
        // upload and calls j_3.
        modified = true;
        
        j_3();
		}
	}
}
