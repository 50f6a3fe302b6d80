// Stand-in for com.zentaria.widgets.CsRadioButton: radio button; click() selects it within its group
package com.zentaria.widgets;

public class CsRadioButton extends CsStateButton {
    private final CsButtonGroup group;

    public CsRadioButton(String tag, String text, CsButtonGroup group) {
        this(tag, text, null, group);
    }

    public CsRadioButton(String tag, String text, CsIcon icon, CsButtonGroup group) {
        super(tag, text, icon);
        this.group = group;
        group.buttons.add(this);
    }

    @Override
    public void setSelected(boolean selected) {
        if (selected) {
            for (CsRadioButton b : group.buttons) {
                if (b != this) {
                    b.selected = false;
                }
            }
        }
        super.setSelected(selected);
    }

    @Override
    public void click() {
        if (!selected) {
            super.click();
        }
    }
}
