// Stand-in for com.zentaria.widgets.events.ICsFocusListener (generated skeleton)
package com.zentaria.widgets.events;


public interface ICsFocusListener {
    void focusGained(CsFocusEvent a0);
    void focusLost(CsFocusEvent a0);
    boolean synchronizeWithClient();
}
