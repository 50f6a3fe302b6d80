// Stand-in for com.zentaria.widgets.CsToggleButton: button that stays pressed
package com.zentaria.widgets;

public class CsToggleButton extends CsStateButton {
    public CsToggleButton(String tag, String text, CsIcon icon) {
        super(tag, text, icon);
    }

    public CsToggleButton(String tag, String text) {
        super(tag, text, null);
    }

    public CsToggleButton(String tag, CsIcon icon) {
        super(tag, null, icon);
    }

    public String getCssClass() { return cssTag; }
}
