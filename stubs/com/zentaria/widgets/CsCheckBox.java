// Stand-in for com.zentaria.widgets.CsCheckBox: check box with a text
package com.zentaria.widgets;

public class CsCheckBox extends CsStateButton {
    public CsCheckBox(String tag, String text) {
        super(tag, text, null);
    }
}
