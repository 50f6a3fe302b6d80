// Stand-in for com.zentaria.widgets.events.CsFocusEventTextField: focus event of a text field with its text
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsWidget;

public class CsFocusEventTextField extends CsFocusEvent {
    private final String text;

    public CsFocusEventTextField(CsWidget widget, String text) {
        super(widget);
        this.text = text;
    }

    public String getText() { return text; }
}
