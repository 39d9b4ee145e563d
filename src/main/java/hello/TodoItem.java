package hello;

final class TodoItem {    
	
    TodoItem(String id, boolean done, String text) {
        this.id = id;
        this.done = done;
        this.text = text;
    }
    
    private String id;
    
    public final String getId() {
    	return id;
    }
    
    private boolean done;
    
    public final boolean getDone() {
    	return done;
    }
    
    private String text;

    public final String getText() {
    	return text;
    }
    
    /**
     * Callers write the changed item back into the list model themselves.
     */
    public final void setDone(boolean done) {
    	this.done = done;
    }
    
    public final void setText(String text) {
    	this.text = text;
    }
}
