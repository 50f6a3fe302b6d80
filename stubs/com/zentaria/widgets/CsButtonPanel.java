// Stand-in for com.zentaria.widgets.CsButtonPanel: a row of push buttons sharing one listener
package com.zentaria.widgets;

import com.zentaria.widgets.events.ICsTriggerListener;

public class CsButtonPanel extends CsGridPanel {
    private final String[] buttonTags;

    public CsButtonPanel(String tag, String[] buttonTags, String[] labels) {
        super(tag, null);
        this.buttonTags = buttonTags;
        for (int i = 0; i < buttonTags.length; i++) {
            add(new CsPushButton(buttonTags[i], labels[i]), 0, i);
        }
    }

    public CsPushButton getPushButton(String tag) {
        return (CsPushButton) getWidget(tag);
    }

    public void addButtonListener(ICsTriggerListener listener) {
        for (String t : buttonTags) {
            getPushButton(t).addTriggerListener(listener);
        }
    }

    public static enum OkCancelType {
        OK_CANCEL;
    }
}
