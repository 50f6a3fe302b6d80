// Stand-in for com.zentaria.gui.views.MessageView: a dialog with a message label and an OK button
package com.zentaria.gui.views;

import com.zentaria.gui.ViewManager;
import com.zentaria.widgets.CsContentPanel;
import com.zentaria.widgets.CsLabel;
import com.zentaria.widgets.CsPushButton;

public class MessageView extends DesktopDialog {
    private final ViewManager.DialogInfo info;

    public MessageView(String tag, ViewManager.DialogInfo info) {
        super(tag);
        this.info = info;
        setDescription(info.getTitle());
    }

    @Override
    protected CsContentPanel createContentPanel() {
        CsContentPanel panel = new CsContentPanel(getTag());
        panel.add(new CsLabel("message_lbl", info.getMessage()), 0, 0);
        panel.add(new CsPushButton("ok", "OK"), 1, 0);
        return panel;
    }

    public CsLabel getLabel(String pathTag) {
        return getContentPanel().getLabel(pathTag);
    }
}
