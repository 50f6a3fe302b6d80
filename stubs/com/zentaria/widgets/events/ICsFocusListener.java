// Stand-in for com.zentaria.widgets.events.ICsFocusListener: told when a widget gains or loses the focus
package com.zentaria.widgets.events;

public interface ICsFocusListener {
    void focusGained(CsFocusEvent event);

    void focusLost(CsFocusEvent event);

    boolean synchronizeWithClient();
}
