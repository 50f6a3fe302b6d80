// Stand-in for com.zentaria.widgets.events.CsDragSourceEvent: a drag starts or ends; the listener may veto the start
package com.zentaria.widgets.events;

import com.zentaria.widgets.CsWidget;

public class CsDragSourceEvent extends CsWidgetEvent {
    private boolean doIt = true;

    public CsDragSourceEvent(CsWidget widget) {
        super(widget);
    }

    public void setDoIt(boolean doIt) { this.doIt = doIt; }

    public boolean isDoIt() { return doIt; }
}
