// Stand-in for com.zentaria.widgets.CsStateButton: a button with a selected state that click() toggles
package com.zentaria.widgets;

public class CsStateButton extends CsAbstractButton {
    protected boolean selected;

    public CsStateButton(String tag, String text, CsIcon icon) {
        super(tag, text, icon);
    }

    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; changed(); }

    @Override
    public void click() {
        if (enabled) {
            setSelected(!selected);
            super.click();
        }
    }
}
