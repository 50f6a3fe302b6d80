// Stand-in for com.zentaria.widgets.events.CsKeyEvent: a key stroke (code as in CsKeyStroke) that listeners may consume
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsWidget;

public class CsKeyEvent extends CsWidgetEvent {
    private final int keyCode;
    private boolean consumed;

    public CsKeyEvent(CsWidget widget, int keyCode) {
        super(widget);
        this.keyCode = keyCode;
    }

    public int getKeyCode() { return keyCode; }

    public void consume() { consumed = true; }

    public boolean isConsumed() { return consumed; }
}
