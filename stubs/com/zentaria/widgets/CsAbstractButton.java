// Stand-in for com.zentaria.widgets.CsAbstractButton: base of the buttons, with text, icon and click()
package com.zentaria.widgets;

import com.zentaria.widgets.actions.CsAction;

public class CsAbstractButton extends CsWidget {
    protected String text;
    protected CsIcon icon;
    protected CsAction action;
    private boolean executing;

    public CsAbstractButton(String tag, String text, CsIcon icon) {
        super(tag);
        this.text = text;
        this.icon = icon;
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; changed(); }
    public CsIcon getIcon() { return icon; }
    public void setIcon(CsIcon icon) { this.icon = icon; changed(); }
    public CsAction getAction() { return action; }

    // true while the button's action runs
    public boolean isExecuting() { return executing; }

    // the user presses the button: its action runs, then the trigger listeners are called
    public void click() {
        if (!enabled) {
            return;
        }
        if (action != null) {
            executing = true;
            try {
                action.triggerAction();
            } finally {
                executing = false;
            }
        }
        fireTrigger();
    }
}
