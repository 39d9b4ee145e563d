package hello;

import unnamed.ac;
import unnamed.ak;
import unnamed.bh;
import unnamed.bw;

final class TodoItemRenderer extends ac implements bw {
    public TodoItemRenderer() {
        super("");
    }

    public final ak a(bh componentList, Object value, int index, boolean isSelected) {
        TodoItem item = (TodoItem)value;
        this.a_8(item.getText());
        this.l(isSelected);
        this.a(item.getDone());

        // Selected rows use 0xD9E9FA; other rows use 0xFFFFFF at even indices and 0xFAEAD0 at odd
        // ones, so index 3 gets 0xFAEAD0.
        if (isSelected) {
            this.a_10().a(0xD9E9FA);
        } else if (index % 2 == 0) {
            this.a_10().a(0xFFFFFF);
        } else {
            this.a_10().a(0xFAEAD0);
        }

        return this;
    }

    public final ak b() {
        this.a_8("");
        this.l(true);
        return this;
    }
}
